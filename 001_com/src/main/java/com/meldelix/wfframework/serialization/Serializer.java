/*
 * Converts server JSON into the app's data-model objects: users, user data, games, moves, partial
 * moves, chat messages, conversations, presence maps and last-read markers. The sync and resync
 * entry points walk a games array. For each entry they call parseGame, then parseMoves and
 * parseChatMessages on that game's nested arrays, and collect everything into flat lists. Sync
 * also calls parseUser, parseLastReadChats and parsePresence. Some parsers do more than build
 * objects: parseUser and parseUserData dispatch badge events on the injected event bus,
 * parseUserData passes the server clock to the time provider, and parseUser may store a geo region
 * in the signed-in user's preferences. Conversation timestamps arrive in seconds and are converted
 * to milliseconds.
 */
package com.meldelix.wfframework.serialization;

import android.annotation.SuppressLint;
import android.support.v4.util.LongSparseArray;
import android.text.Html;
import android.util.Log;

import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.EventBus.event.BadgeEvent;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.wfframework.datamodel.LocalNotification;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.PartialMove;
import com.meldelix.wfframework.datamodel.StickerMessage;
import com.meldelix.wfframework.datamodel.TextMessage;
import com.meldelix.wfframework.datamodel.UnsupportedMessage;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.User.ChatFeatureStates;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserResult;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.datamodel.XPromoGameType;
import com.meldelix.wfframework.datamodel.XpromoMessage;
import com.meldelix.wfframework.datamodel.utils.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemDatabaseEntity;
import com.meldelix.wfframework.network.game.GameData;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no parse state between calls; its only fields are the log tag and the four collaborators
 * set in the constructor, so one instance can serve every parse.
 */
@SuppressLint("SimpleDateFormat")
public class Serializer implements ISerializer {
    /**
     * Used only by parseUsers, to log a failure before it is rethrown.
     */
    private final static String logTag = Serializer.class.getSimpleName();
    /**
     * Receives the BadgeEvents built in parseUser and parseUserData.
     */
    private final EventBus eventBus;
    /**
     * Records JSON failures that are caught so parsing can go on: badge data, enabled locales and
     * individual conversation messages.
     */
    private final ExceptionLogger exceptionLogger;
    /**
     * Given the server's "current_time" from parseUserData so it can work out the client's offset
     * from server time.
     */
    private final ServerTimeProvider serverTimeProvider;
    /**
     * Consulted in parseSyncData; last_read_chats is read only while the "wwf_sync_chat" flag is
     * active.
     */
    private IFeatureManager featureManager;

    public Serializer(final EventBus eventBus, final ExceptionLogger exceptionLogger,
                      final ServerTimeProvider serverTimeProvider, final IFeatureManager featureManager) {
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.featureManager = featureManager;
    }

    private static List<LocalNotification> parseLocalNotifications(final JSONArray json) throws JSONException {
        if (json == null) {
            return null;
        }
        // The list is presized to the array length. Elements that are skipped leave it shorter
        // than the array.
        List<LocalNotification> localNotificationsList = json == null ? null : new ArrayList<LocalNotification>(json.length());
        for (int i = 0; i < json.length(); i++) {
            JSONObject localNotificationJSON = json.getJSONObject(i);
            if (localNotificationJSON != null) {
                String alert = localNotificationJSON.optString("alert");
                String url = localNotificationJSON.optString("url");
                String category = localNotificationJSON.optString("ztrack_notification_category");
                JSONObject actionParams = localNotificationJSON.optJSONObject("action_params");
                if (actionParams != null) {
                    StringBuilder appendedJSON = new StringBuilder();
                    Iterator<String> iter = actionParams.keys();
                    while (iter.hasNext()) {
                        Object key = iter.next();

                        // Only pairs whose key and value are both strings are written. Numbers,
                        // booleans and nested objects are left out of the query string.
                        if (key instanceof String) {
                            Object keyValue = actionParams.opt((String) key);
                            if (keyValue instanceof String) {
                                String appendKey = (String) key;
                                // The server key "launch_action" is renamed to "launchAction" in
                                // the url. Every other key is copied as it is.
                                if ("launch_action".equals(key)) {
                                    appendKey = "launchAction";
                                }
                                appendedJSON.append(appendKey).append('=').append((String) keyValue);
                            }
                        }
                        // The '&' separator depends only on whether another key follows, not on
                        // whether the current key produced a pair.
                        if (iter.hasNext()) {
                            appendedJSON.append('&');
                        }
                    }
                    // Chooses '&' when the url already carries a query part and '?' otherwise, so
                    // the appended pairs extend or start the query.
                    if (url != null && url.contains("?")) {
                        url += "&";
                    }else {
                        url += "?";
                    }
                    url = url + appendedJSON.toString();
                }

                LocalNotification localNotification = new LocalNotification(alert, url, category);
                localNotificationsList.add(localNotification);
            }
        }
        return localNotificationsList;
    }

    /**
     * Builds one XPromoGameType per non-null object element and returns null for a null array.
     * Only app id, title, move count, detail text, name and url schemes are filled; every later
     * constructor argument is passed as null.
     */
    private static List<XPromoGameType> parseXpromoGameTypes(final JSONArray json) throws JSONException {
        if (json == null) {
            return null;
        }
        final List<XPromoGameType> gameTypesList = new ArrayList<XPromoGameType>(json.length());
        for (int i = 0; i < json.length(); i++) {
            final JSONObject gameTypeJSON = json.getJSONObject(i);
            if (gameTypeJSON != null) {
                String[] urlSchemes = null;
                final String urlSchemeList = gameTypeJSON.optString("url_scheme");
                if (urlSchemeList != null) {
                    // comma separated list of url schemes
                    urlSchemes = urlSchemeList.split("[,]");
                    for (int j = 0; j < urlSchemes.length; j++) {
                        urlSchemes[j] = urlSchemes[j].trim();
                    }
                }
                gameTypesList.add(new XPromoGameType(gameTypeJSON.optString("app_id"),
                        gameTypeJSON.optString("title_text"), gameTypeJSON.optInt("number_of_moves"),
                        gameTypeJSON.optString("detail_text"), gameTypeJSON.optString("name"), urlSchemes, null, null,
                        null, null, null, null, null));
            }
        }
        return gameTypesList;
    }

    /**
     * Requires id, game_id, created_at, user_id, move_index and text; a missing one makes getLong,
     * getString, getInt or get throw JSONException. Coordinates, promoted and board_checksum
     * default to 0 when absent. Partial moves under data.partial_moves are tagged with this move's
     * game id, user id and move index. Word and point data come from parseMoveData.
     */
    @Override
    public Move parseMove(final JSONObject json) throws JSONException {
        final long id = json.getLong("id");
        final long gameId = json.getLong("game_id");
        final Date createdAt = DateUtils.dateFromISO8601(json.getString("created_at"));
        final long userId = json.getLong("user_id");
        final int moveIndex = json.getInt("move_index");
        final int fromX = json.optInt("from_x");
        final int fromY = json.optInt("from_y");
        final int toX = json.optInt("to_x");
        final int toY = json.optInt("to_y");
        final int promoted = json.optInt("promoted");
        // a JSON null text becomes ""
        final Object textJsonObj = json.get("text");
        final String text = (JSONObject.NULL.equals(textJsonObj)) ? "" : textJsonObj.toString();
        final int boardChecksum = json.optInt("board_checksum");

        final ArrayList<PartialMove> partialMoves = new ArrayList<>();
        final JSONObject dataJSON = json.optJSONObject("data");
        if (dataJSON != null) {
            final JSONArray json_partialMoves = dataJSON.optJSONArray("partial_moves");
            if (json_partialMoves != null) {
                parsePartialMoves(gameId, userId, moveIndex, json_partialMoves, partialMoves);
            }
        }

        // The coordinates are passed to Move in the order fromX, toX, fromY, toY, which differs
        // from the order in which they are read above.
        return new Move(id, gameId, createdAt, userId, moveIndex, fromX, toX, fromY, toY, promoted, text, boardChecksum, parseMoveData(json), partialMoves);
    }

    /**
     * Returns a string map that always holds "words" and "points", plus "solo_mode_next_move" when
     * a "data" object exists. For example, words ["CAT","AT"] give "CAT,AT", and a missing or
     * empty words array gives "".
     */
    private static Map<String, String> parseMoveData(final JSONObject json) throws JSONException {
        Map<String, String> result = new HashMap<String, String>();

        JSONArray words = json.optJSONArray("words");
        StringBuilder commaSeparatedWordsBuilder = new StringBuilder("");
        if (words != null) {
            final int size = words.length();
            for (int i = 0; i < size; i++) {
                // words.get stringifies each element through append, so non-string entries such as
                // numbers are joined as their text form.
                commaSeparatedWordsBuilder.append(words.get(i)).append(",");
            }
            if (size > 0) {
                //gets rid of the last comma
                commaSeparatedWordsBuilder.deleteCharAt(commaSeparatedWordsBuilder.length() - 1);
            }
        }

        result.put("words", commaSeparatedWordsBuilder.toString());
        // isNull is true both for an absent key and for an explicit null, so either case stores
        // "0". Any other value is stored as its string form.
        result.put("points", json.isNull("points") ? "0" : json.optString("points", "0"));

        JSONObject blob = json.optJSONObject("data");
        if (blob != null) {
            // optLong yields 0 when the key is absent, so the map then holds "0" rather than
            // omitting the entry.
            long soloModeNextMove = blob.optLong("solo_mode_next_move");
            result.put("solo_mode_next_move", String.valueOf(soloModeNextMove));
        }


        return result;
    }

    /**
     * Lenient in every field: missing ids become -1, a missing message becomes null, a missing
     * created_at gives a null date, and a missing code gives 0. No key is required.
     */
    @Override
    public ChatMessage parseChatMessage(final JSONObject json) throws JSONException {
        final long id = json.optLong("id", -1);
        final String text = json.optString("message", null);
        final Date createdAt = json.has("created_at") ? DateUtils.dateFromISO8601(json.getString("created_at")) : null;
        final int code = json.optInt("code");
        final long fromUserId = json.optLong("user_id", -1);
        final long gameId = json.optLong("game_id", -1);

        return new ChatMessage(id, text, fromUserId, createdAt, code, gameId);
    }

    /**
     * Parses each element with parseUser and keeps only the User part, dropping any cross-promo
     * and notification lists. A JSONException is logged and rethrown as IllegalArgumentException,
     * so callers see an unchecked failure and get no partial list.
     */
    @Override
    public List<User> parseUsers(final JSONArray json) {
        final List<User> result = new ArrayList<User>();
        try {
            for (int i = 0; i < json.length(); i++) {
                final JSONObject userJson = json.getJSONObject(i);
                final UserResult userResult = parseUser(userJson);
                result.add(userResult.getUser());
            }
        }
        catch (JSONException ex) {
            Log.e(logTag, "Could not parse users", ex);
            throw new IllegalArgumentException("Could not parse users", ex);
        }
        return result;
    }

    /**
     * Counts are read from the user's side: "wins" are the user's wins and "losses" are the
     * opponent's. Missing counts give 0 and a missing name gives "". The constructor takes ties,
     * then user wins, then opponent wins.
     */
    @Override
    public WFRivalryStats parseRivalStats(JSONObject json) throws JSONException {
        int tie = json.optInt("ties");
        int oppwins = json.optInt("losses");
        int userwins = json.optInt("wins");
        String opponentName = json.optString("name");
        int average_game_score_opponent = json.optInt("average_game_score_opponent");
        int average_game_score_user = json.optInt("average_game_score_user");
        return new WFRivalryStats(tie, userwins, oppwins, average_game_score_opponent, average_game_score_user, opponentName);
    }

    /**
     * Returns null for a null object. Otherwise "id" and "name" are required, and most other keys
     * are optional with fallbacks. Optional values are gathered into a data map and a locale map
     * that are handed to User. Cross-promo and local-notification lists travel beside the user in
     * the UserResult. The method also has side effects: it can store a geo region for the
     * signed-in user, and it can dispatch a badge metadata event.
     */
    @Override
    public UserResult parseUser(final JSONObject json) throws JSONException {
        UserResult userResult = null;

        if (json != null) {
            final long id = json.getLong("id");
            final String login = json.optString("login");
            final String name = json.getString("name");
            final Date createdAt = DateUtils.dateFromISO8601(json.optString("created_at"));
            final Object phoneNumberJsonObj = json.opt("phone_number");
            // An explicit JSON null phone number becomes an empty string; any other value is
            // stringified.
            final String phone_number = (JSONObject.NULL.equals(phoneNumberJsonObj)) ? "" : phoneNumberJsonObj.toString();
            // Both time fields are objects whose "WordGame" entry holds the ISO 8601 date, read
            // through parseWordGameDate. A present key with a non-object value makes getJSONObject
            // throw.
            final Date reactivatedTimes = (json.has("reactivated_times")) ? parseWordGameDate(json.getJSONObject("reactivated_times")) : null;
            final Date lastActiveAtTimes = (json.has("last_active_at_times")) ? parseWordGameDate(json.getJSONObject("last_active_at_times")) : null;
            final JSONObject activeGameCounts = (json.has("active_game_counts")) ? json.getJSONObject("active_game_counts") : null;
            // -1 when there is no active_game_counts object or when it has no "WordGame" count.
            final int activeGameCount = activeGameCounts == null ? -1 : activeGameCounts.optInt("WordGame", -1);

            // Stays 0 when none of the three keys exists. The first key present wins, in the order
            // fb_uid, fb-uid, fb_id. Only fb_id is read leniently; the other two throw when their
            // value is not numeric.
            long facebookUid = 0;
            // the facebook id may come under any of these keys
            if (json.has("fb_uid")) {
                facebookUid = json.getLong("fb_uid");
            }
            else if (json.has("fb-uid")) {
                facebookUid = json.getLong("fb-uid");
            }
            else if (json.has("fb_id")) {
                facebookUid = json.optLong("fb_id", 0);
            }

            // optString with a null default keeps these fields null when the key is absent,
            // instead of turning them into "".
            String facebook_feed_id = json.optString("facebook_feed_id", null);
            String facebook_invite_feed_id = json.optString("facebook_invite_feed_id", null);
            String twitterInvitePostText = json.optString("twitter_invite_post_text", null);
            String twitterInvitePostLink = json.optString("twitter_invite_post_link", null);
            String twitterBragPostText = json.optString("twitter_brag_post_text", null);
            String twitterBragPostLink = json.optString("twitter_brag_post_link", null);
            String activeGameIds = json.optString("server_game_ids", null);
            String activeMyTurnGameIds = json.optString("your_turn_server_game_ids", null);
            String activeTheirTurnGameIds = json.optString("their_turn_server_game_ids", null);

            String googleUid = null;
            final JSONObject googleAccountJSON = json.optJSONObject("google_account");
            if (googleAccountJSON != null) {
                // Once a "google_account" object is present, its "google_id" is required, and
                // getString throws JSONException without it.
                googleUid = googleAccountJSON.getString("google_id");
            }
            final JSONArray xpromoJSONArray =  json.optJSONArray("cross_promo_bar_items");
            // An empty array is treated like a missing one, so the list is null rather than empty.
            // The same holds for local notifications below.
            final List<XPromoGameType> xPromoGameTypesList = (xpromoJSONArray != null && xpromoJSONArray.length() > 0) ? parseXpromoGameTypes(xpromoJSONArray) : null;

            final JSONArray localNotificationJsonArray =  json.optJSONArray("local_notification_json");
            final List<LocalNotification> localNotificationList = (localNotificationJsonArray != null && localNotificationJsonArray.length() > 0) ?
                    parseLocalNotifications(localNotificationJsonArray) : null;

            String customDialog = null;
            // Any non-null value is stringified and trimmed, then decoded from HTML to plain text.
            // For example, "<b>Hi</b>" becomes "Hi". A value that is blank after trimming ends up
            // as null.
            final Object customDialogObj = json.opt("custom_dialogs");
            if (customDialogObj != null && !JSONObject.NULL.equals(customDialogObj)) {
                customDialog = customDialogObj.toString().trim();
                if (customDialog.length() > 0) {
                    customDialog = Html.fromHtml(customDialog).toString();
                }
                else {
                    customDialog = null;
                }
            }
            // Holds the optional account settings under fixed keys: "CurrentEulaDate" as a Date,
            // "features" as a comma-joined string, and the four timers as Long values. Absent keys
            // leave their entries out.
            final Map<String, Object> data = new HashMap<>();
            if (json.has("eula_id")) {
                data.put("CurrentEulaDate", DateUtils.dateFromLong(json.getLong("eula_id")));
            }
            if (json.has("enabled_client_features")) {
                final JSONArray clientFeaturesJSON = json.getJSONArray("enabled_client_features");
                StringBuilder builder = new StringBuilder();
                int len = clientFeaturesJSON.length();
                // Joins feature names with commas and no trailing comma. For example,
                // ["a","b","c"] gives "a,b,c", and an empty array gives "".
                for (int i = 0; i < len; i++) {
                    builder.append(clientFeaturesJSON.getString(i));
                    if (i != len - 1) {
                        builder.append(',');
                    }
                }
                data.put("features", builder.toString());
            }
            if (json.has("long_poll_timer")) {
                data.put("LongPollTimer", json.getLong("long_poll_timer"));
            }
            if (json.has("short_poll_timer")) {
                data.put("ShortPollTimer", json.getLong("short_poll_timer"));
            }
            if (json.has("background_poll_timer")) {
                data.put("BackgroundPollTimer", json.getLong("background_poll_timer"));
            }
            if (json.has("merge_locked_notification_timer")) {
                data.put("MergeLockedNotificationTimer", json.getLong("merge_locked_notification_timer"));
            }

            final String dapiSessionToken = json.optString("dapi_session_token");
            final long zid = json.optLong("zid", -1);
            final long meldelixAccountId = json.optLong("meldelix_account_id", -1);
            // The per-game "zconversations_states" object takes precedence, and its "WordGame" int
            // is then required. Otherwise the flat "zconversations_state" is used, with
            // USE_GWF_CHAT's value as the default.
            final int zconversationState =
                    (json.has("zconversations_states")) ? json.getJSONObject("zconversations_states").getInt("WordGame") : json.optInt("zconversations_state",  ChatFeatureStates.USE_GWF_CHAT.getValue());

            final long highestWordGameVersion = json.optLong("highest_word_game_version", 0);

            // Despite its name, this map also carries enabled locales, fast mode flags and the
            // ph_data and e_data strings, all as strings under their own keys.
            final Map<String, String> localeList = new HashMap<>();
            // The per-game form user_locales.WordGame is preferred. The flat "locale" key is used
            // only when user_locales is absent.
            if (json.has("user_locales")) {
                localeList.put("locale", json.getJSONObject("user_locales").getString("WordGame"));
            }
            else if (json.has("locale")) {
                localeList.put("locale", json.getString("locale"));
            }

            if (json.has("user_enabled_locales")) {
                final JSONObject enabledLocalesObj = json.getJSONObject("user_enabled_locales");
                final JSONArray enabledLocalesArray = enabledLocalesObj.getJSONArray("WordGame");
                // Stored as JSON array text, for example ["en","fr"], not as a joined list. The
                // same applies to the flat form and to fast_mode_enabled.
                localeList.put("enabled_locales", enabledLocalesArray.toString());
            }
            else if (json.has("enabled_locales")) {
                final JSONArray enabledLocales = json.getJSONArray("enabled_locales");
                localeList.put("enabled_locales", enabledLocales.toString());
            }

            if (json.has("fast_mode_enabled")) {
                // fast_mode_enabled may be either an array or an object holding a "WordGame"
                // array. optJSONArray returns null for the object form, which triggers the second
                // lookup.
                JSONArray enabledArray = json.optJSONArray("fast_mode_enabled") ;
                if (enabledArray == null) {
                    enabledArray = json.getJSONObject("fast_mode_enabled").getJSONArray("WordGame");
                }
                localeList.put("fast_mode_enabled", enabledArray.toString());
            }


            // Writes the geo region only when the parsed user is the signed-in user, meaning the
            // ids match. When no user is signed in, UserNotFoundException is swallowed and
            // preferences stay untouched.
            if (json.has("country_code_from_ip")) {
                try {
                    final IUserCenter userCenter = WFComponentProvider.get().provideUserCenter();
                    if (userCenter.getUserId() == id) {
                        final String geoRegion = json.getString("country_code_from_ip");
                        if (geoRegion != null) {
                            userCenter.getUserPreferences().setGeoRegion(geoRegion);
                        }
                    }
                } catch (UserNotFoundException ex) {
                    // ignore
                }
            }

            if (json.has("ph_data")) {
                localeList.put("ph_data", json.getString("ph_data"));
            }

            if (json.has("e_data")) {
                localeList.put("e_data", json.getString("e_data"));
            }

            // Badge data is not stored on the user; it is forwarded as an event tagged with the
            // Meldelix account id, which is -1 when the payload has none. A failure to build the
            // event is logged and does not stop parsing the user.
            if (json.has("latest_badges")) {
                try {
                    final JSONObject badgeData = new JSONObject();
                    // putOpt skips a null value, so a missing latest_badges array leaves that key
                    // out. badge_count falls back to 0.
                    badgeData.putOpt("latest_badges", json.optJSONArray("latest_badges"));
                    badgeData.putOpt("badge_count", json.optInt("badge_count"));
                    eventBus.dispatchEvent(new BadgeEvent(Type.BADGE_META_DATA_RECEIVED, badgeData, meldelixAccountId));
                }
                catch (JSONException je) {
                    exceptionLogger.caughtException(je);
                }
            }

            // This pairs with the argument order of the User constructor. Several optional fields
            // here are null, -1 or 0 when their keys are absent.
            final User user = new User(id, login, name, phone_number, createdAt, data, lastActiveAtTimes, facebookUid,
                    facebook_feed_id, facebook_invite_feed_id, twitterInvitePostText, twitterInvitePostLink,
                    twitterBragPostText, twitterBragPostLink, customDialog, activeGameCount, zid, meldelixAccountId, googleUid, reactivatedTimes,
                    localeList, activeGameIds, activeMyTurnGameIds, activeTheirTurnGameIds, zconversationState, highestWordGameVersion);
            // optString yields "" when the token is absent, so the user then carries an empty
            // token rather than null.
            user.setDapiSessionToken(dapiSessionToken);

            userResult = new UserResult(user, xPromoGameTypesList, localNotificationList);
        }

        return userResult;
    }

    /**
     * Never throws. Missing xp, level and coin give -1, and missing locale and purchased_items
     * give "". Each key of inventory_items becomes an InventoryItemDatabaseEntity. Every top-level
     * key not in the known list goes into extraData as a string. A "current_time" key also updates
     * the server time offset. Recent opponents and enabled locales become string maps, and a
     * "badges" array is forwarded as an event.
     */
    @Override
    public UserData parseUserData(final JSONObject json) {
        final long xp = json.optLong("xp", -1);
        final long level = json.optLong("level", -1);
        final long coin = json.optLong("coin", -1);
        final String locale = json.optString("locale", "");
        final JSONObject inventoryItems = json.optJSONObject("inventory_items");
        final JSONObject recentOpponents = json.optJSONObject("recent_opponents");
        final JSONObject enabledLocales = json.optJSONObject("enabled_locales");
        final String purchasedItems = json.optString("purchased_items", "");

        List<InventoryItemDatabaseEntity> inventoryItemDatabaseEntityList = new ArrayList<InventoryItemDatabaseEntity>();
        // Collects inventory items by key first. Because this is a HashMap, the entity list order
        // does not follow the JSON order. A value that is not an object is stored as null.
        final Map<String, JSONObject> orphanedInventoryItems = new HashMap<String, JSONObject>();

        if (inventoryItems != null) {
            Iterator<String> items = inventoryItems.keys();
            while (items.hasNext()) {
                final String itemJSON = items.next();
                orphanedInventoryItems.put(itemJSON, inventoryItems.optJSONObject(itemJSON));
            }
        }

        // The empty list created above is replaced by a presized one only when there is at least
        // one item.
        if (orphanedInventoryItems.size() > 0) {
            inventoryItemDatabaseEntityList = new ArrayList<InventoryItemDatabaseEntity>(orphanedInventoryItems.size());
            for (Map.Entry<String, JSONObject> inventoryItem : orphanedInventoryItems.entrySet()) {
                InventoryItemDatabaseEntity entity = new InventoryItemDatabaseEntity(inventoryItem.getKey(), inventoryItem.getValue());
                inventoryItemDatabaseEntityList.add(entity);
            }
        }

        // Only these six keys are kept out of extraData. "locale" and "enabled_locales" are not
        // among them, so they also appear in extraData as raw strings.
        final String[] fields = new String[]{"xp", "level", "coin", "inventory_items", "purchased_items", "recent_opponents"};
        final Set<String> knownKeys = new HashSet<String>(Arrays.asList(fields));

        final Map<String, String> extraData = new HashMap<String, String>();
        try {
            final JSONArray names = json.names();

            for (int i = 0; names != null && i < names.length(); i++) {
                final String eachName = names.getString(i);
                if (!knownKeys.contains(eachName)) {
                    extraData.put(eachName, json.get(eachName).toString());
                }
                // "current_time" is not a known key, so it is both copied into extraData and used
                // to compute the client offset. A non-numeric value throws and ends the loop.
                if (eachName.equals("current_time")) {
                    final long serverTime = json.getLong(eachName);
                    serverTimeProvider.calculateClientOffsetFromServer(serverTime);
                }
            }
        }
        catch (JSONException timeException) {
            //ignore json failure
        }

        Map<String, String> recentOppMap = new HashMap<>();
        if (recentOpponents != null) {
            try {
                final JSONArray names = recentOpponents.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    // A failure keeps the entries gathered so far and is not logged, unlike the
                    // enabled-locales map below.
                    recentOppMap.put(names.getString(i), recentOpponents.getString(names.getString(i)));
                }
            }
            catch (JSONException recentOppException) {
                //ignore extra recentOpponents json failure.
            }
        }

        Map<String, String> localesMap = new HashMap<>();
        if (enabledLocales != null) {
            try {
                final JSONArray names = enabledLocales.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    localesMap.put(names.getString(i), enabledLocales.getString(names.getString(i)));
                }
            } catch (JSONException e) {
                // Logged, and the partially filled map is still returned.
                exceptionLogger.caughtException(e);
            }
        }

        if (json.has("badges")) {
            try {
                final JSONObject badgeData = new JSONObject();
                badgeData.put("badges", json.optJSONArray("badges"));
                // Unlike the badge event in parseUser, this event carries no account id.
                eventBus.dispatchEvent(new BadgeEvent(Type.BADGE_USER_DATA_RECEIVED, badgeData));
            }
            catch (JSONException je) {
                exceptionLogger.caughtException(je);
            }
        }

        return new UserData(xp, level, coin, locale, inventoryItemDatabaseEntityList, extraData, recentOppMap, localesMap);
    }

    /**
     * Throws JSONException for a null object, and also when "users" or "game_data" is missing.
     * Fields read with opt* fall back to -1, false, 0 or "". Keys in game_data that mark deletions
     * are collected into gameData.stringList. The opponent is chosen from the users array relative
     * to currentUserId. The intermediate state adds partial moves tagged with the game id.
     */
    @Override
    public Game parseGame(final JSONObject json, final long currentUserId) throws JSONException {
        if (json == null) {
            throw new JSONException("Could not parse null game");
        }

        final long id = json.optLong("id", -1);
        final Date createdAt = DateUtils.dateFromISO8601(json.optString("created_at"));

        final long creatorId = json.optLong("created_by_user_id", -1);
        final boolean isMatchmaking = json.optBoolean("is_matchmaking");
        final boolean wasMatchmaking = json.optBoolean("was_matchmaking");
        final long randomSeed = json.optLong("random_seed");
        final String createType = json.optString("create_type");

        int currentUserScore = 0;
        String opponentName = null;


        final JSONArray users = json.getJSONArray("users");
        // The first user is taken as the opponent until the check below shows it is the current
        // user. With an empty users array, getJSONObject(0) throws.
        JSONObject opponentJson = users.getJSONObject(0);


        final JSONObject gameDataJSON = json.getJSONObject("game_data");
        final GameData gameData = GameData.fromJson(gameDataJSON);

        //Get the deleted fields from the game data JSON.
        final Iterator<String> keys = gameDataJSON.keys();
        while (keys.hasNext()) {
            String nextKey = keys.next();
            // Only keys starting with "del_" whose value reads "true" or "1" count. The
            // four-character prefix is cut off, so "del_board":"true" adds "board". The list is
            // created lazily the first time such a key appears.
            if (nextKey.indexOf("del_") == 0) {
                String deletedKeyValue = gameDataJSON.optString(nextKey, "");
                if (deletedKeyValue.equals("true") || deletedKeyValue.equals("1")) {
                    String deletedKey = nextKey.substring(4);
                    if (gameData.stringList == null) {
                        gameData.stringList = new ArrayList<String>();
                    }

                    gameData.stringList.add(deletedKey);
                }
            }
        }

        // Defaults to the English language code when the game data names no language.
        String gameLanguage = GameLanguage.ENGLISH.toLanguageCode();
        if (gameData.gameLanguage != null) {
            gameLanguage = gameData.gameLanguage;
        }

        long opponentId = -1;
        // With a single user there is no opponent: opponentId stays -1 and opponentName stays
        // null.
        if (users.length() > 1) {
            opponentId = opponentJson.optLong("id", -1);

            // the first entry may be the current user; the opponent is then the second one
            if (opponentId == currentUserId) {
                opponentJson = users.getJSONObject(1);
                // When the second entry has no "id", this optLong yields 0 rather than the -1 used
                // for the first entry.
                opponentId = opponentJson.optLong("id");
            }
            opponentName = opponentJson.optString("name");
        }

        // The high score passed to Game is the constant 0, and currentUserScore stays at its
        // initial 0, so neither is read from the payload here.
        final int high_score = 0;
        final long gameVersion = gameDataJSON.optLong("game_version");

        final ArrayList<PartialMove> partialMoves = new ArrayList<>();
        // Partial moves of a turn still in progress are stored under game_data.intermediate_state
        // and are tagged with this game's id.
        final JSONObject intermediateStateData = gameDataJSON.optJSONObject("intermediate_state");
        if (intermediateStateData != null) {
            parseIntermediateState(id, intermediateStateData, partialMoves);
        }

        final Game game = new Game(id, createdAt, creatorId, gameVersion, opponentId, opponentName, isMatchmaking,
                wasMatchmaking, randomSeed, high_score, gameData, null, currentUserScore,
                createType, gameLanguage, partialMoves);

        return game;
    }

    /**
     * Every element must be an object that parseMove accepts. The first failure aborts the whole
     * list with JSONException.
     */
    @Override
    public List<Move> parseMoves(final JSONArray json) throws JSONException {
        final List<Move> result = new ArrayList<>();
        final int length = json.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = json.getJSONObject(i);
            result.add(parseMove(object));
        }
        return result;
    }

    /**
     * move_index and user_id default to 0 when absent. The partial moves are appended to the
     * caller's list, and that same list is returned.
     */
    public List<PartialMove> parseIntermediateState(long gameId, JSONObject intermediateState, List<PartialMove> outputPartialMoves) {
        final int moveIndex = intermediateState.optInt("move_index");
        parsePartialMoves(gameId, intermediateState.optLong("user_id"), moveIndex, intermediateState.optJSONArray("partial_moves"), outputPartialMoves);
        return outputPartialMoves;
    }

    /**
     * Appends one entry per array index, using the index as the move offset. An element that is
     * not an object yields a null entry, because parsePartialMove returns null for it. A null
     * array leaves the list unchanged.
     */
    public List<PartialMove> parsePartialMoves(final long gameId, final long userId, final int moveIndex, final JSONArray partialMoves, List<PartialMove> outputPartialMoves) {
        if (partialMoves != null) {
            for (int i = 0; i < partialMoves.length(); i++) {
                final PartialMove serializedPartialMove = parsePartialMove(gameId, userId, moveIndex, i, partialMoves.optJSONObject(i));
                outputPartialMoves.add(serializedPartialMove);
            }
        }
        return outputPartialMoves;
    }

    /**
     * "ts" is read as milliseconds since the epoch, so a missing value gives the epoch itself. The
     * tile ids come from metadata.tile_ids as a comma-separated string. An empty map fills the
     * last constructor argument.
     */
    public PartialMove parsePartialMove(final long gameId, final long userId, final int moveIndex, final int moveOffset, JSONObject partialMove) {
        if (partialMove == null) {
            return null;
        }
        final String type = partialMove.optString("type");
        final Date timeStamp = new Date(partialMove.optLong("ts"));
        final String id = partialMove.optString("id");
        final int boardChecksum = partialMove.optInt("board_checksum");
        final JSONObject metaData = partialMove.optJSONObject("metadata");
        final String letterIdsCsv = metaData.optString("tile_ids");
        return new PartialMove(id, gameId, moveIndex, moveOffset, type, letterIdsCsv, userId, boardChecksum, timeStamp, new HashMap());
    }

    /**
     * Same shape as parseMoves: every element must be an object, and each one is handed to the
     * lenient parseChatMessage.
     */
    @Override
    public List<ChatMessage> parseChatMessages(final JSONArray json) throws JSONException {
        final List<ChatMessage> result = new ArrayList<>();
        final int length = json.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = json.getJSONObject(i);
            result.add(parseChatMessage(object));
        }
        return result;
    }

    /**
     * Games are parsed first, and their moves and chat messages are flattened into shared lists
     * across all games. After that come the user, the last-read chats and the presence map. A
     * malformed game, move or message aborts the sync with JSONException. A missing presence
     * object does not.
     */
    @Override
    public RemoteServiceSyncResult parseSyncData(final JSONObject json, final long userId) throws JSONException {
        final List<Move> moves = new ArrayList<>();
        final List<Game> games = new ArrayList<>();
        final List<ChatMessage> chatMessages = new ArrayList<>();
        LongSparseArray<Long> presenceMap = null;
        // Starts empty, so it stays an empty map and not null while the "wwf_sync_chat" flag is
        // off.
        LongSparseArray<Long> lastReadChats = new LongSparseArray<>();

        User user = null;
        List<XPromoGameType> xPromoGameTypes = null;
        List<LocalNotification> localNotifications = null;

        final JSONArray gamesArray = json.optJSONArray("games");
        if (gamesArray != null && gamesArray.length() > 0) {
            for (int i = 0; i < gamesArray.length(); i++) {
                final JSONObject each = gamesArray.getJSONObject(i);
                final Game game = parseGame(each, userId);
                games.add(game);

                final JSONArray eachMoves = each.optJSONArray("moves");
                if (eachMoves != null && eachMoves.length() > 0) {
                    final List<Move> eachParsedMoves = parseMoves(eachMoves);
                    moves.addAll(eachParsedMoves);
                }

                final JSONArray chatMessagesJSON = each.optJSONArray("chat_messages");
                if (chatMessagesJSON != null && chatMessagesJSON.length() > 0) {
                    final List<ChatMessage> parsedChatMessages = parseChatMessages(chatMessagesJSON);
                    chatMessages.addAll(parsedChatMessages);
                }
            }
        }

        // A missing "user" object gives a null object, so parseUser returns null and the user,
        // cross-promo and notification fields stay null.
        final UserResult userResult = parseUser(json.optJSONObject("user"));

        if (featureManager.isActive("wwf_sync_chat")) {
            lastReadChats = parseLastReadChats(json.optJSONObject("last_read_chats"));
        }

        if (userResult != null) {
            user = userResult.getUser();
            xPromoGameTypes = userResult.getGameTypes();
            localNotifications = userResult.getLocalNotifications();
        }

        //Parse presence_time_stamps in json, if available; the presence map stays null otherwise.
        try{
            presenceMap = parsePresence(json);
        }catch (JSONException e){
            //Catch missing presence json Exception.
        }

        return new RemoteServiceSyncResult(games, moves, chatMessages, lastReadChats, user, xPromoGameTypes, localNotifications, presenceMap);
    }

    /**
     * Runs the same per-game loop as parseSyncData, without the user, read-marker and presence
     * parts. A null or empty array yields three empty lists.
     */
    @Override
    public RemoteServiceResyncResult parseResyncData(final JSONArray gamesArray, final long userId) throws JSONException {
        final List<Move> moves = new ArrayList<>();
        final List<Game> games = new ArrayList<>();
        final List<ChatMessage> chatMessages = new ArrayList<>();

        if (gamesArray != null && gamesArray.length() > 0) {
            for (int i = 0; i < gamesArray.length(); i++) {
                final JSONObject each = gamesArray.getJSONObject(i);
                final Game game = parseGame(each, userId);
                games.add(game);

                final JSONArray eachMoves = each.optJSONArray("moves");
                if (eachMoves != null && eachMoves.length() > 0) {
                    final List<Move> eachParsedMoves = parseMoves(eachMoves);
                    moves.addAll(eachParsedMoves);
                }

                final JSONArray chatMessagesJSON = each.optJSONArray("chat_messages");
                if (chatMessagesJSON != null && chatMessagesJSON.length() > 0) {
                    final List<ChatMessage> parsedChatMessages = parseChatMessages(chatMessagesJSON);
                    chatMessages.addAll(parsedChatMessages);
                }
            }
        }
        return new RemoteServiceResyncResult(games, moves, chatMessages);
    }

    /**
     * Reads the "WordGame" entry of a per-game date object. A null object gives a null date.
     */
    private static Date parseWordGameDate(JSONObject jsonWithWordGame) {
        Date date = null;
        if (jsonWithWordGame != null) {
            date = (jsonWithWordGame == null) ? null : DateUtils.dateFromISO8601(jsonWithWordGame.optString("WordGame"));
        }
        return date;
    }

    /**
     * Parse JSONObject into LongSparseArray object.
     *
     * @param json JSONObject to parse.
     * @return LongSparseArray presence map. The keys are the user ids having a presence_time value.
     * @throws JSONException if unable to parse json.
     */
    @Override
    public LongSparseArray<Long> parsePresence(JSONObject json) throws JSONException {
        // getJSONObject throws when "presence_time_stamps" is absent, which parseSyncData catches.
        // Each key must be a numeric user id, or Long.parseLong throws NumberFormatException. For
        // example, {"42": 1234} maps user 42 to 1234.
        LongSparseArray<Long> presenceMap = new LongSparseArray<>();

        JSONObject presenceJson = json.getJSONObject("presence_time_stamps");

        Iterator iter = presenceJson.keys();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            if (presenceJson.has(key)) {
                Long presenceTime = presenceJson.getLong(key);
                if (presenceTime != null){
                    long userId = Long.parseLong(key);
                    presenceMap.append(userId, presenceTime);
                }
            }
        }
        return presenceMap;
    }

    /**
     * Maps each group id key to a message id, for example {"7": 99} gives 7 → 99. A non-numeric
     * value becomes 0 through optLong. A null object yields an empty map.
     */
    @Override
    public LongSparseArray<Long> parseLastReadChats(final JSONObject json) {
        final LongSparseArray<Long> groupMap = new LongSparseArray<>();
        if (json != null) {
            final Iterator iter = json.keys();
            while (iter.hasNext()) {
                final String groupId = (String) iter.next();
                final long messageId = json.optLong(groupId);

                groupMap.append(Long.valueOf(groupId), messageId);
            }
        }
        return groupMap;
    }


    /**
     * conversationID, creationTime and modifiedTime are required. The two times are decimal
     * seconds held as strings; they are multiplied by 1000 and truncated, so "1.5" gives 1500 ms.
     * The unread count is the signed-in user's entry in the "unread" map, or 0 otherwise. Messages
     * are parsed and attached after the Conversation is built.
     */
    @Override
    public Conversation parseConversation(JSONObject json) throws JSONException {

        final String conversationId = json.getString("conversationID");
        final long creator = json.optLong("creator");

        final Double creationTime = Double.valueOf(json.getString("creationTime"));
        final long conversationCreationTimeMsec = (long)(creationTime * 1000);

        final Double modifyTime =  Double.valueOf(json.getString("modifiedTime"));
        final long modifyMsec = (long)(modifyTime*1000);

        Map<Long, Integer> unReadCounts = null;
        int unreadCount = 0;

        final JSONObject unreadJson = json.optJSONObject("unread");
        if(unreadJson != null){
            unReadCounts = parseConversationUnreadCount(unreadJson);
        }

        if(unReadCounts != null && unReadCounts.size() > 0){
                try {
                    // The unread map is keyed by account id, so the lookup uses the signed-in
                    // user's account id. With no signed-in user the count stays 0.
                    long loginZid = WFComponentProvider.get().provideUserCenter().getUser().getMeldelixAccountId();
                    if(unReadCounts.containsKey(loginZid)){
                        unreadCount = unReadCounts.get(loginZid);
                    }
                } catch (UserNotFoundException e) {
                   // Ignore
                }
         }


        // A missing "messages" object gives an empty list rather than null.
        final List<Message> messageList = parseConversationMessages(json.optJSONObject("messages"), conversationId);

        final Conversation conversation = new Conversation(conversationId, creator, conversationCreationTimeMsec, modifyMsec, unreadCount);
        conversation.attachMessages(messageList);
        return conversation;
    }

    /**
     * Results are keyed by the response's own keys. Every value must be an object, or
     * getJSONObject throws and aborts the whole map.
     */
    @Override
    public Map<String, Conversation> parseConversations(JSONObject response) throws JSONException {
        final Map<String, Conversation> conversations = new HashMap<>();
        final Iterator keys = response.keys();
        while (keys.hasNext()) {
            String conversationKey = (String) keys.next();
            final JSONObject conversationJson = response.getJSONObject(conversationKey);
            final Conversation conversation = parseConversation(conversationJson);
            if (conversation != null) {
                conversations.put(conversationKey, conversation);
            }
        }
        return conversations;
    }


    /**
     * Each key is a message id parsed as an int. A JSONException on one message is logged and only
     * that message is skipped. A null returned by parseConversationMessage is still added to the
     * list.
     */
    private List<Message> parseConversationMessages(final JSONObject json, final String conversationId){
        final List<Message> messages = new ArrayList<>();
        if(json != null){
            final Iterator iter = json.keys();
            while(iter.hasNext()){
                String messageId = (String)iter.next();

                try {
                    final Message message = parseConversationMessage(json.getJSONObject(messageId), (Integer.valueOf(messageId).intValue()),  conversationId);
                    messages.add(message);
                } catch (JSONException e) {
                    //Logged; the rest of the messages are still processed
                    exceptionLogger.caughtException(e);
                }
            }
        }
        return messages;
    }

    /**
     * Picks the Message subtype from meta.type; unknown types become UnsupportedMessage, and the
     * raw meta JSON is kept on every subtype. creationTime is in seconds, so 12.345 gives 12345
     * ms. A missing time is NaN and casts to 0. A missing "meta" object is logged and gives null.
     */
    private Message parseConversationMessage(final JSONObject json, final int messageId, final String conversationId){
        Message message = null;
        if(json != null){
            final long from = json.optLong("zid");
            final double creationTime = json.optDouble("creationTime");
            final String text = json.optString("text");

            try {
                final JSONObject meta = json.getJSONObject("meta");
                final String type = meta.optString("type");
                if("plaintext".equals(type)){
                    message = new TextMessage(text, messageId, conversationId, from, (long)(creationTime * 1000), meta.toString());
                }else if("sticker".equals(type)){
                    message = new StickerMessage(messageId, conversationId, from, (long)(creationTime * 1000),meta.toString());
                }else if("xpromo".equals(type)){
                    message = new XpromoMessage(text, messageId, conversationId, from, (long)(creationTime * 1000),meta.toString());
                }else{
                    message = new UnsupportedMessage(messageId, conversationId, from, (long)(creationTime * 1000), meta.toString());
                }
            } catch (JSONException e) {
                exceptionLogger.caughtException(e);
                message = null;
            }
        }
        return message;
    }

    /**
     * Each key must parse as a long id and each value must be an int, or the call throws. A null
     * object yields an empty map.
     */
    @Override
    public Map<Long, Integer> parseConversationUnreadCount(final JSONObject json) throws JSONException {
        final Map<Long, Integer> unReadCounts = new HashMap<>();
        if(json != null){
            final Iterator iter = json.keys();
            while(iter.hasNext()){
                final String id = (String)iter.next();
                final int unreadCount = json.getInt(id);
                unReadCounts.put(Long.valueOf(id), unreadCount);
            }
        }
        return unReadCounts;
    }

    /**
     * Parses a message string that wraps a "msg" field, which itself holds the message as a
     * JSON-encoded string. The sender comes from "fromzid", or from the inner "actor" when fromzid
     * is missing. Any JSONException or NumberFormatException makes the result null, as does a null
     * input.
     */
    @Override
    public Message parseConversationMessageFromZoom(String message) throws JSONException {
        Message messageObj = null;
        if(message!= null){
            try {
                final JSONObject msgJson = new JSONObject(message);
                // When "msg" is missing, optString yields "", and new JSONObject("") throws. The
                // catch below then turns this into a null result.
                final JSONObject msgJsonContent = new JSONObject(msgJson.optString("msg"));

                //Fall back to the actor in the message content when fromzid is missing.
                String zidJsonStr = msgJson.optString("fromzid");

                //fromzid may arrive as the string "null".
                if (zidJsonStr == null || zidJsonStr.isEmpty() || zidJsonStr.equals("null")){
                    zidJsonStr = msgJsonContent.optString("actor");
                }
                // A sender id that is not numeric throws NumberFormatException, which the catch
                // below turns into a null result.
                final Long zid = Long.parseLong(zidJsonStr);

                final double creationTime = msgJsonContent.optDouble("creationTime");

                final String text = msgJsonContent.optString("text");
                // messageID defaults to 0 and conversationID to "" when absent. Only "meta" is
                // required, through getJSONObject.
                final int messageID = msgJsonContent.optInt("messageID");
                final String conversationID = msgJsonContent.optString("conversationID");
                final JSONObject meta = msgJsonContent.getJSONObject("meta");
                final String type = meta.optString("type");

                if("plaintext".equals(type)){
                    messageObj = new TextMessage(text, messageID, conversationID,
                                    zid, (long) (creationTime * 1000), meta.toString());
                }else if("sticker".equals(type)){
                    messageObj = new StickerMessage(messageID, conversationID,
                            zid,(long) (creationTime * 1000), meta.toString());
                }else if("xpromo".equals(type)){
                    messageObj = new XpromoMessage(text, messageID, conversationID,
                            zid, (long) (creationTime * 1000), meta.toString());
                }else{
                    messageObj = new UnsupportedMessage(messageID, conversationID,
                            zid, (long) (creationTime * 1000), meta.toString());
                }
            } catch (JSONException ignored) {
                messageObj = null;
            } catch (NumberFormatException ignored) {
                messageObj = null;
            }
        }
        return messageObj;
    }
}
