/*
 * Turns server JSON payloads into the app's domain objects: moves, games, users, chat messages,
 * conversations, claimable items, presence maps and inventory entries. parseSyncData and
 * parseResyncData handle bulk payloads. They walk a games array and hand each game object to
 * parseGame, parseMoves and parseChatMessages, plus parseCustomTileset for sync only, then pack
 * the flattened lists into a result object. parseUser does more than build a User: it writes
 * coin-cap and geo-region preferences through the user center and dispatches a badge event on the
 * event bus. Most parsing uses org.json; local notifications go through the injected Gson, and
 * inventory takes a Gson JsonObject.
 */
package com.meldelix.words2.serialization;

import android.annotation.SuppressLint;
import android.text.Html;
import android.util.Log;

import androidx.collection.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.badge.domain.BadgeEvent;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.words2.conversation.data.StickerMessage;
import com.meldelix.words2.conversation.data.TextMessage;
import com.meldelix.wwf3.conversation.data.UnsupportedMessage;
import com.meldelix.words2.conversation.data.XpromoMessage;
import com.meldelix.words2.customtile.data.CustomTilesetMetaDataDatabaseModel;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf3.game.data.GameData;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.LocalNotification;
import com.meldelix.words2.inventory.data.InventoryItemDatabaseEntity;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.move.data.PartialMove;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserResult;
import com.meldelix.words2.user.domain.IUserCenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are assigned only in the constructor, and every parse method builds fresh collections
 * per call, so results from one call share no mutable state with another.
 */
@SuppressLint("SimpleDateFormat")
public class Serializer implements ISerializer {

  private static final String LOG_TAG = "Serializer";

  /**
   * Receives the BadgeEvent that parseUser dispatches when a user payload carries latest_badges.
   */
  private final EventBus eventBus;
  /**
   * Records JSON failures that are swallowed instead of thrown: bad badge metadata, a custom
   * tileset that cannot be read, and malformed conversation messages.
   */
  private final ExceptionLogger exceptionLogger;
  /**
   * Read only in parseSyncData, where the "wwf_sync_chat" flag decides whether last_read_chats is
   * parsed at all.
   */
  private IFeatureManager featureManager;
  /**
   * Gson bound under the "wf_autovalue_gson" name; parseUser uses it to deserialize each local
   * notification object.
   */
  private final Gson gson;

  @Inject
  public Serializer(
      EventBus eventBus,
      ExceptionLogger exceptionLogger,
      IFeatureManager featureManager,
      @Named("wf_autovalue_gson") Gson gson) {
    this.eventBus = eventBus;
    this.exceptionLogger = exceptionLogger;
    this.featureManager = featureManager;
    this.gson = gson;
  }

  /**
   * The required keys id, game_id, created_at, user_id, move_index and text throw JSONException
   * when absent. The coordinates, board_checksum and create_win_move fall back to 0 or false
   * through the opt getters.
   */
  @Override
  public Move parseMove(JSONObject object) throws JSONException {
    long serverId = object.getLong("id"); // server id
    long gameId = object.getLong("game_id");
    Date createdDate =
        DateUtils.dateFromISO8601(object.getString("created_at")); // created at date
    long userId = object.getLong("user_id");
    int moveIndex = object.getInt("move_index");
    int fromX = object.optInt("from_x");
    int toX = object.optInt("to_x");
    int fromY = object.optInt("from_y");
    int toY = object.optInt("to_y");

    Object text = object.get("text");
    // A JSON null here is JSONObject.NULL, whose toString is "null". Comparing first makes a null
    // text an empty string instead of that literal word.
    String moveText = text.equals(JSONObject.NULL) ? "" : text.toString();
    int boardChecksum = object.optInt("board_checksum");
    boolean createWinMove = object.optBoolean("create_win_move");
    List<PartialMove> partialMoves = new ArrayList<>();
    // Partial moves sit under data.partial_moves, and each inherits this move's gameId, userId and
    // moveIndex. With no data object or no array, the list stays empty.
    JSONObject metaData = object.optJSONObject("data");
    if (metaData != null) {
      JSONArray jsonArray = metaData.optJSONArray("partial_moves");
      if (jsonArray != null) {
        parsePartialMoves(gameId, userId, moveIndex, jsonArray, partialMoves);
      }
    }
    // parseMoveData is handed the whole move object, so it reads "words", "points" and a nested
    // "data" from the same level as the fields above.
    return new Move(
        serverId,
        gameId,
        createdDate,
        userId,
        moveIndex,
        fromX,
        toX,
        fromY,
        toY,
        moveText,
        boardChecksum,
        createWinMove,
        parseMoveData(object),
        partialMoves);
  }

  /**
   * Flattens part of a move into string pairs. "words" becomes a comma-joined string, so
   * ["CAT","AT"] gives "CAT,AT", and an absent or empty array gives "". "points" is "0" when
   * missing or JSON null, because isNull is true for both.
   */
  private static Map<String, String> parseMoveData(JSONObject moveData) throws JSONException {
    Map<String, String> moveDataMap = new HashMap<String, String>();

    JSONArray wordStrings = moveData.optJSONArray("words");
    StringBuilder sb;
    sb = new StringBuilder("");
    if (wordStrings != null) {
      int wordSize = wordStrings.length();
      for (int x = 0; x < wordSize; x++) {
        sb.append(wordStrings.get(x));
        sb.append(",");
      }
      // remove the last comma
      if (wordSize > 0) {
        // Drops the trailing comma left by the loop. The wordSize guard matters because deleting
        // from an empty builder would throw StringIndexOutOfBoundsException.
        sb.deleteCharAt(sb.length() - 1);
      }
    }
    moveDataMap.put("words", sb.toString());
    moveDataMap.put("points", moveData.isNull("points") ? "0" : moveData.optString("points", "0"));

    // make sure we have a data nested in the move data.
    JSONObject data = moveData.optJSONObject("data");
    if (data != null) {
      // solo mode specific data
      long nextMoveTime = data.optLong("solo_mode_next_move");
      // Put only when the nested data object exists. optLong yields 0 for a missing value, so the
      // entry can be "0".
      moveDataMap.put("solo_mode_next_move", String.valueOf(nextMoveTime));
    }
    return moveDataMap;
  }

  @Override
  public ChatMessage parseChatMessage(JSONObject chatObj) throws JSONException {
    long chatId = chatObj.optLong("id", -1);
    String content = chatObj.optString("message", null);
    Date sentAt = null;
    if (chatObj.has("created_at")) {
      sentAt = DateUtils.dateFromISO8601(chatObj.getString("created_at"));
    }
    int chatCode = chatObj.optInt("code");
    long senderId = chatObj.optLong("user_id", -1);
    long recipientId = chatObj.optLong("game_id", -1);

    return new ChatMessage(chatId, content, senderId, sentAt, chatCode, recipientId);
  }

  @Override
  public List<User> parseUsers(JSONArray userArray) {
    List<User> users = new ArrayList<>();
    try {
      for (int x = 0; x < userArray.length(); x++) {
        users.add(parseUser(userArray.getJSONObject(x)).getUser());
      }
    } catch (JSONException je) {
      Log.e(LOG_TAG, "Could not parse users", je);
      throw new IllegalArgumentException("Could not parse users", je);
    }
    return users;
  }

  @Override
  public UserResult parseUser(JSONObject jsonObject) throws JSONException {
    if (jsonObject == null) {
      return null;
    }
    long id = jsonObject.getLong("id");
    String login = jsonObject.optString("login");
    String name = jsonObject.getString("name");
    Date timeCreated = DateUtils.dateFromISO8601(jsonObject.optString("created_at"));
    Object phoneNumber = jsonObject.opt("phone_number");
    // JSONObject.NULL.equals is true for both Java null, meaning the key is absent, and JSON null.
    // Either case gives an empty phone number.
    String phoneNumberFinal = JSONObject.NULL.equals(phoneNumber) ? "" : phoneNumber.toString();

    Date reactivatedTimes = null;
    // Both timestamps are per-game objects; parseTimesDate reads their "WordGame" entry as
    // ISO-8601.
    if (jsonObject.has("reactivated_times")) {
      reactivatedTimes = parseTimesDate(jsonObject.getJSONObject("reactivated_times"));
    }
    Date lastActiveAtTimes = null;
    if (jsonObject.has("last_active_at_times")) {
      lastActiveAtTimes = parseTimesDate(jsonObject.getJSONObject("last_active_at_times"));
    }

    // -1 stands for unknown. It stays -1 when the key is absent and also when the map has no
    // "WordGame" count.
    int activeGamesCount = -1;
    if (jsonObject.has("active_game_counts")) {
      JSONObject activeGamesCountMap = jsonObject.getJSONObject("active_game_counts");
      activeGamesCount =
          (activeGamesCountMap == null) ? -1 : activeGamesCountMap.optInt("WordGame", -1);
    }

    if (jsonObject.has("should_show_coin_cap")) {
      // Written straight into the user preferences while parsing, whether or not this payload
      // describes the signed-in user. The default of true applies only when the key exists but
      // holds no boolean.
      boolean shouldShowCoinCap = jsonObject.optBoolean("should_show_coin_cap", true);
      W2ComponentProvider.get()
          .provideUserCenter()
          .getUserPreferences()
          .setShouldShowCoinCap(shouldShowCoinCap);
    }

    // Key precedence is fb_uid, then fb-uid, then fb_id, else 0. The first two use getLong, so a
    // non-numeric value throws; fb_id falls back to 0 instead.
    long facebookId =
        jsonObject.has("fb_uid")
            ? jsonObject.getLong("fb_uid")
            : jsonObject.has("fb-uid")
            ? jsonObject.getLong("fb-uid")
            : jsonObject.has("fb_id") ? jsonObject.optLong("fb_id", 0) : 0;
    String facebookFeedId = jsonObject.optString("facebook_feed_id", null);
    String facebookInviteFeedId = jsonObject.optString("facebook_invite_feed_id", null);
    String twitterInvitePostText = jsonObject.optString("twitter_invite_post_text", null);
    String twitterInvitePostLink = jsonObject.optString("twitter_invite_post_link", null);
    String twitterBragPostText = jsonObject.optString("twitter_brag_post_text", null);
    String twitterBragPostLink = jsonObject.optString("twitter_brag_post_link", null);
    String serverRemoteGameIds = jsonObject.optString("server_game_ids", null);
    String yourTurnIds = jsonObject.optString("your_turn_server_game_ids", null);
    String theirTurnIds = jsonObject.optString("their_turn_server_game_ids", null);
    String googleId = null;
    JSONObject googleAccount = jsonObject.optJSONObject("google_account");
    // The google_account object is optional, but once present it must contain google_id or
    // getString throws.
    if (googleAccount != null) {
      googleId = googleAccount.getString("google_id");
    }

    JSONArray localNotificationsArray = jsonObject.optJSONArray("local_notification_json");
    List<LocalNotification> localNotifications = null;
    // Each non-null entry is turned back into text, deserialized by Gson, then replaced by the
    // instance addUriParams returns. The list stays null, not empty, when the array is missing or
    // empty.
    if (localNotificationsArray != null
        && localNotificationsArray.length() > 0
        && localNotificationsArray != null) {
      Type localNotificationType = new TypeToken<LocalNotification>() {}.getType();
      localNotifications = new ArrayList<>(localNotificationsArray.length());
      for (int idx = 0; idx < localNotificationsArray.length(); idx++) {
        JSONObject localNotificationData = localNotificationsArray.getJSONObject(idx);
        if (localNotificationData != null) {
          LocalNotification notification =
              gson.fromJson(localNotificationData.toString(), localNotificationType);
          notification = notification.addUriParams();
          localNotifications.add(notification);
        }
      }
    }

    List<ClaimableItem> claimableItems = null;
    JSONArray claimableItemsArray = jsonObject.optJSONArray("claimable_items");
    // Left null, not empty, when the array is missing or empty; parseClaimableItems builds the
    // list otherwise.
    if (claimableItemsArray != null && claimableItemsArray.length() > 0) {
      claimableItems = parseClaimableItems(claimableItemsArray);
    }

    String customDialogText = null;
    Object customDialogsFinal = jsonObject.opt("custom_dialogs");
    // Any non-null value is stringified, trimmed and rendered from HTML to plain text. For
    // example, " <b>Hi</b> " becomes "Hi". A blank result becomes null.
    if (customDialogsFinal != null && !customDialogsFinal.equals(JSONObject.NULL)) {
      customDialogText = customDialogsFinal.toString().trim();
      if (customDialogText.length() > 0) {
        customDialogText = Html.fromHtml(customDialogText).toString();
      } else {
        customDialogText = null;
      }
    }

    // Collects server-driven settings under app-side key names; a key is added only when its field
    // is present. eula_id is read as a long and turned into a Date by DateUtils.dateFromLong.
    Map<String, Object> attributes = new HashMap<>();
    if (jsonObject.has("eula_id")) {
      Date eulaDate = DateUtils.dateFromLong(jsonObject.getLong("eula_id")); // eula date
      attributes.put("CurrentEulaDate", eulaDate);
    }
    if (jsonObject.has("enabled_client_features")) {
      JSONArray clientFeaturesArray = jsonObject.getJSONArray("enabled_client_features");
      StringBuilder enabledFeaturesBuilder = new StringBuilder();
      // Joins the feature names with commas and no trailing separator. ["a","b"] gives "a,b", and
      // an empty array stores "".
      int size = clientFeaturesArray.length();
      for (int i = 0; i < size; i++) {
        enabledFeaturesBuilder.append(clientFeaturesArray.getString(i));
        if (i != size - 1) {
          enabledFeaturesBuilder.append(',');
        }
      }
      attributes.put("features", enabledFeaturesBuilder.toString());
    }

    if (jsonObject.has("long_poll_timer")) {
      // Timer values are stored as Long objects only when present. Readers of attributes must cope
      // with a missing entry rather than a default.
      long longPollTimer = jsonObject.getLong("long_poll_timer");
      attributes.put("LongPollTimer", longPollTimer);
    }
    if (jsonObject.has("short_poll_timer")) {
      long shortPollTimer = jsonObject.getLong("short_poll_timer");
      attributes.put("ShortPollTimer", shortPollTimer);
    }
    if (jsonObject.has("background_poll_timer")) {
      long backgroundPollTimer = jsonObject.getLong("background_poll_timer");
      attributes.put("BackgroundPollTimer", backgroundPollTimer);
    }
    if (jsonObject.has("merge_locked_notification_timer")) {
      long mergeLockTimer = jsonObject.getLong("merge_locked_notification_timer");
      attributes.put("MergeLockedNotificationTimer", mergeLockTimer);
    }
    // optString yields "" when the key is absent, so the token is never null.
    String dapiSessionToken = jsonObject.optString("dapi_session_token");

    // -1 marks an id the payload did not carry.
    long zid = jsonObject.optLong("zid", -1);
    long meldelixAccountId = jsonObject.optLong("meldelix_account_id", -1);

    // chat state for WordGame, falling back to the single-value field
    int zconversationsState =
        jsonObject.has("zconversations_states")
            ? jsonObject.getJSONObject("zconversations_states").getInt("WordGame")
            : jsonObject.optInt(
            "zconversations_state", User.ChatFeatureStates.USE_GWF_CHAT.getValue());

    long highestWordGameVersion = jsonObject.optLong("highest_word_game_version", 0L);

    // String-valued settings are stored under fixed keys. Array values are stored as their JSON
    // text, for example "[\"en\",\"fr\"]".
    Map<String, String> strings = new HashMap<String, String>();

    // The per-game user_locales object takes precedence over the flat locale field, and its
    // "WordGame" entry is required once the object exists.
    if (jsonObject.has("user_locales")) {
      strings.put("locale", jsonObject.getJSONObject("user_locales").getString("WordGame"));
    } else if (jsonObject.has("locale")) {
      strings.put("locale", jsonObject.getString("locale"));
    }

    if (jsonObject.has("user_enabled_locales")) {
      strings.put(
          "enabled_locales",
          jsonObject.getJSONObject("user_enabled_locales").getJSONArray("WordGame").toString());
    } else if (jsonObject.has("enabled_locales")) {
      strings.put("enabled_locales", jsonObject.getJSONArray("enabled_locales").toString());
    }
    // fast_mode_enabled is either an array or an object keyed by game
    if (jsonObject.has("fast_mode_enabled")) {
      // optJSONArray returns null when the value is an object. In that case the per-game object's
      // "WordGame" array is required; otherwise the array itself is stored as text.
      JSONArray fastModeEnabledForSessionJson = jsonObject.optJSONArray("fast_mode_enabled");
      if (fastModeEnabledForSessionJson == null) {
        strings.put(
            "fast_mode_enabled",
            jsonObject.getJSONObject("fast_mode_enabled").getJSONArray("WordGame").toString());
      } else {
        strings.put("fast_mode_enabled", fastModeEnabledForSessionJson.toString());
      }
    }

    if (jsonObject.has("country_code_from_ip")) {
      try {
        // The geo region is written only when the parsed id equals the signed-in user's id. With
        // no signed-in user, getUserId throws UserNotFoundException and nothing is stored.
        IUserCenter userCenterProvider = W2ComponentProvider.get().provideUserCenter();
        long currentUserId = userCenterProvider.getUserId();
        // only store the region for the signed-in user
        if (currentUserId == id) {
          String countryCode = jsonObject.getString("country_code_from_ip");
          if (countryCode != null) {
            userCenterProvider.getUserPreferences().setGeoRegion(countryCode);
          }
        }
      } catch (UserNotFoundException unfe) {
        // no signed-in user; the region is not stored
      }
    }

    String dailyDrip = null;
    if (jsonObject.has("daily_drip")) {
      dailyDrip = jsonObject.getString("daily_drip");
    }

    long userLevel = 0L;
    // Holds the "xp" value, 0 when absent. It is passed to the User in the position that follows
    // highestWordGameVersion.
    if (jsonObject.has("xp")) {
      userLevel = jsonObject.optLong("xp", 0);
    }

    long xpToNextLevel = 0L;
    if (jsonObject.has("xp_to_next_level")) {
      xpToNextLevel = jsonObject.optLong("xp_to_next_level", 0);
    }

    long xpForCurrentLevel = 0L;
    if (jsonObject.has("xp_for_current_level")) {
      xpForCurrentLevel = jsonObject.optLong("xp_for_current_level", 0);
    }

    // -1 means the payload had no level.
    int level = -1;
    if (jsonObject.has("level")) {
      level = jsonObject.optInt("level", -1);
    }

    if (jsonObject.has("ph_data")) {
      strings.put("ph_data", jsonObject.getString("ph_data"));
    }

    if (jsonObject.has("e_data")) {
      strings.put("e_data", jsonObject.getString("e_data"));
    }

    if (jsonObject.has("latest_badges")) {
      // Repackages the badge list and badge_count, which is 0 when absent, into a new object. It
      // is dispatched as BADGE_META_DATA_RECEIVED, tagged with the account id, before the User is
      // even built. A JSONException here is logged and parsing continues.
      try {
        JSONObject badgeMetaData = new JSONObject();
        badgeMetaData.putOpt("latest_badges", jsonObject.optJSONArray("latest_badges"));
        badgeMetaData.putOpt("badge_count", jsonObject.optInt("badge_count"));
        // Serialize the object and fire badge received event.
        BadgeEvent badgeEvent =
            new BadgeEvent(Event.Type.BADGE_META_DATA_RECEIVED, badgeMetaData, meldelixAccountId);
        eventBus.dispatchEvent(badgeEvent);
      } catch (JSONException e) {
        exceptionLogger.caughtException(e);
      }
    }

    if (jsonObject.has("instant_games")) {
      strings.put("instant_games", jsonObject.getString("instant_games"));
    }

    // xpToNextLevel is not part of the User; it travels separately in the UserResult.
    User user =
        new User(
            id,
            login,
            name,
            phoneNumberFinal,
            timeCreated,
            attributes,
            lastActiveAtTimes,
            facebookId,
            facebookFeedId,
            facebookInviteFeedId,
            twitterInvitePostText,
            twitterInvitePostLink,
            twitterBragPostText,
            twitterBragPostLink,
            customDialogText,
            activeGamesCount,
            zid,
            meldelixAccountId,
            googleId,
            reactivatedTimes,
            strings,
            serverRemoteGameIds,
            yourTurnIds,
            theirTurnIds,
            zconversationsState,
            highestWordGameVersion,
            userLevel,
            xpForCurrentLevel,
            level);

    // Set after construction because the User constructor takes no session token.
    user.setDapiSessionToken(dapiSessionToken);

    return new UserResult(user, claimableItems, dailyDrip, xpToNextLevel);
  }

  /**
   * Creates one entity per top-level key, pairing the key with its raw JsonElement value in the
   * JsonObject's entry order. An empty object gives an empty list.
   */
  public List<InventoryItemDatabaseEntity> parseInventoryItems(JsonObject inventoryJson) {
    List<InventoryItemDatabaseEntity> inventoryItems = new ArrayList<>(inventoryJson.size());
    for (Map.Entry<String, JsonElement> entry : inventoryJson.entrySet()) {
      InventoryItemDatabaseEntity inventoryItem =
          new InventoryItemDatabaseEntity(entry.getKey(), entry.getValue());
      inventoryItems.add(inventoryItem);
    }
    return inventoryItems;
  }

  @Override
  public Game parseGame(JSONObject gameJSON, long currentUserUuid) throws JSONException {
    if (gameJSON == null) {
      throw new JSONException("Could not parse null game");
    }
    long gameId = gameJSON.optLong("id", -1);
    Date createdAt = DateUtils.dateFromISO8601(gameJSON.optString("created_at"));
    long creatorId = gameJSON.optLong("created_by_user_id", -1);
    boolean isMatchmaking = gameJSON.optBoolean("is_matchmaking");
    boolean hasBeenMatchmaking = gameJSON.optBoolean("was_matchmaking");

    long moveExpiration = gameJSON.optLong("random_seed");
    String gameTypeStr = gameJSON.optString("create_type");

    JSONArray users = gameJSON.getJSONArray("users");
    // The opponent is the first user unless that is the current user.
    JSONObject player1 = users.getJSONObject(0);

    // Do the Game Data
    JSONObject gameDataJSON = gameJSON.getJSONObject("game_data");
    // GameData is built from the full game_data text. The key scan below then adds hidden tags on
    // top of that result.
    GameData gameData = GameData.fromJson(gameDataJSON.toString());

    Iterator<String> keys = gameDataJSON.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      // A key counts only when "del_" is its prefix, meaning index 0. For {"del_123":"1"} or
      // {"del_123":true}, "123" is appended to hideGameTags, and the list is created on first use.
      // Other values are ignored.
      if (key.indexOf("del_") == 0) {
        String val = gameDataJSON.optString(key, "");
        if (val.equals("true") || val.equals("1")) {
          String tagName = key.substring("del_".length());
          if (gameData.hideGameTags == null) {
            gameData.hideGameTags = new ArrayList<String>();
          }
          gameData.hideGameTags.add(tagName);
        }
      }
    }

    String defaultLanguageCode = GameLanguage.ENGLISH.toLanguageCode();
    // Falls back to English's language code when game_data carries no language.
    String gameLanguage =
        gameData.gameLanguage() != null ? gameData.gameLanguage() : defaultLanguageCode;
    long opponentId = -1;
    String opponentName = null;

    // With a single user there is no opponent, so the id stays -1 and the name null. Otherwise the
    // first user is the opponent unless that is the current user, in which case the second is
    // taken.
    if (users.length() > 1) {
      opponentId = player1.optLong("id", -1);
      if (opponentId == currentUserUuid) {
        // re order if it was wrong...
        player1 = users.getJSONObject(1);
        // On this branch a missing id yields 0 rather than -1.
        opponentId = player1.optLong("id");
      }
      opponentName = player1.optString("name");
    }

    long gameVersion = gameDataJSON.optLong("game_version");
    // Partial moves of an unfinished turn come from game_data.intermediate_state. Without it, the
    // game gets an empty list.
    JSONObject intermediateState = gameDataJSON.optJSONObject("intermediate_state");
    ArrayList<PartialMove> partialMoves = new ArrayList<>();
    if (intermediateState != null) {
      parseIntermediateState(gameId, intermediateState, partialMoves);
    }

    return new Game(
        gameId,
        createdAt,
        creatorId,
        gameVersion,
        opponentId,
        opponentName,
        isMatchmaking,
        hasBeenMatchmaking,
        moveExpiration,
        0,
        gameData,
        null,
        0,
        gameTypeStr,
        gameLanguage,
        partialMoves);
  }

  @Override
  public List<Move> parseMoves(JSONArray movesArray) throws JSONException {
    List<Move> moves = new ArrayList<>();
    for (int inx = 0, size = movesArray.length(); inx < size; inx++) {
      moves.add(parseMove(movesArray.getJSONObject(inx)));
    }
    return moves;
  }

  public List<PartialMove> parseIntermediateState(
      long gameId, JSONObject intermediateStateJsonObject, List<PartialMove> partialMoves) {

    int moveIndex = intermediateStateJsonObject.optInt("move_index");
    parsePartialMoves(
        gameId,
        intermediateStateJsonObject.optLong("user_id"),
        moveIndex,
        intermediateStateJsonObject.optJSONArray("partial_moves"),
        partialMoves);
    return partialMoves;
  }

  public List<PartialMove> parsePartialMoves(
      long gameId,
      long userId,
      int moveIndex,
      JSONArray partialMovesJsonArray,
      List<PartialMove> partialMoves) {
    // A null array leaves the list untouched. Otherwise each element's position in the array
    // becomes its partialMoveIndex, so order in the array is significant.
    if (partialMovesJsonArray == null) {
      return partialMoves;
    }
    for (int inx = 0; inx < partialMovesJsonArray.length(); inx++) {
      JSONObject momentJson = partialMovesJsonArray.optJSONObject(inx);
      PartialMove partialMove =
          parsePartialMove(gameId, userId, moveIndex, inx, momentJson);
      partialMoves.add(partialMove);
    }
    return partialMoves;
  }

  public PartialMove parsePartialMove(
      long gameId, long userId, int moveIndex, int partialMoveIndex, JSONObject object) {
    if (object == null) {
      return null;
    }
    String key = object.optString("type");
    Date createdAt = new Date(object.optLong("ts"));
    String uniqueId = object.optString("id");
    int boardChecksum = object.optInt("board_checksum");
    String tileIds = object.optJSONObject("metadata").optString("tile_ids");
    return new PartialMove(
        uniqueId,
        gameId,
        moveIndex,
        partialMoveIndex,
        key,
        tileIds,
        userId,
        boardChecksum,
        createdAt,
        new HashMap<String, String>());
  }

  @Override
  public List<ChatMessage> parseChatMessages(JSONArray chatArray) throws JSONException {
    List<ChatMessage> messages = new ArrayList<>();
    for (int inx = 0, size = chatArray.length(); inx < size; inx++) {
      messages.add(parseChatMessage(chatArray.getJSONObject(inx)));
    }
    return messages;
  }

  /**
   * Reads the tileset of the other player: the first user unless that is the current user, then
   * the second. It returns a model only when that player has custom_tileset_id, with serverId
   * fixed at 0. Any exception, such as a missing key or a one-user array, is logged and gives
   * null, so parseSyncData carries on with the other games.
   */
  private CustomTilesetMetaDataDatabaseModel parseCustomTileset(JSONObject gameObject, long currentUserUuid) {
   try {
     JSONArray users = gameObject.getJSONArray("users");
     JSONObject player = users.getJSONObject(0);

     // use the second user when the first one is the current user
     if(player.getLong("id") == currentUserUuid) {
       player = users.getJSONObject(1);
     }

     if(player.has("custom_tileset_id")) {
       String equippedTilesetId = player.getString("custom_tileset_id");
       // Required once a tileset id is present; a missing toggle ends up in the catch below.
       Boolean displayToggle = player.getBoolean("custom_tiles_display_toggle");
       return CustomTilesetMetaDataDatabaseModel.builder()
           .serverId(0L)
           .userId(player.getLong("id"))
           .equippedTilesetId(equippedTilesetId)
           .displayToggle(displayToggle)
           .build();
       } else {
       return null;
     }

   } catch (Exception e) {
     exceptionLogger.caughtException(e);
     return null;
   }

  }

  @Override
  public RemoteServiceSyncResult parseSyncData(JSONObject jsonObject, long currentUserUuid)
      throws JSONException {
    List<Move> moves = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    List<ChatMessage> chatMessages = new ArrayList<>();
    LongSparseArray<Long> lastReadMessageIds = new LongSparseArray<>();
    List<CustomTilesetMetaDataDatabaseModel> customTilesets = new ArrayList<>();

    // games
    JSONArray gamesArray = jsonObject.optJSONArray("games");
    if (gamesArray != null && gamesArray.length() > 0) {
      // parse the games
      for (int idx = 0; idx < gamesArray.length(); idx++) {
        JSONObject object = gamesArray.getJSONObject(idx);
        Game game = parseGame(object, currentUserUuid);
        games.add(game);

        // parse all the moves
        JSONArray movesJsonArray = object.optJSONArray("moves");

        if (movesJsonArray != null && movesJsonArray.length() > 0) {
          moves.addAll(parseMoves(movesJsonArray));
        }

        // parse the set of chats
        JSONArray chatsJsonArray = object.optJSONArray("chat_messages");

        if (chatsJsonArray != null && chatsJsonArray.length() > 0) {
          chatMessages.addAll(parseChatMessages(chatsJsonArray));
        }

        //parse the CT meta data
        CustomTilesetMetaDataDatabaseModel customTileset = parseCustomTileset(object, currentUserUuid);
        if(customTileset != null) {
          customTilesets.add(customTileset);
        }
      }
    }

    // user
    UserResult userResult = parseUser(jsonObject.optJSONObject("user"));

    // last read chat times
    if (featureManager.isActive("wwf_sync_chat")) {
      JSONObject lastReadTimes = jsonObject.optJSONObject("last_read_chats");
      lastReadMessageIds = parseLastReadChats(lastReadTimes);
    }

    User user = null;
    List<ClaimableItem> claimableItems = null;
    String dailyDripPackageName = null;
    long xpToNextLevel = -1;
    if (userResult != null) {
      user = userResult.getUser();
      claimableItems = userResult.getClaimableItems();
      dailyDripPackageName = userResult.getDailyDripPackageName();
      xpToNextLevel = userResult.getXpToNextLevel();
    }

    LongSparseArray<Long> presence = null;
    try {
      // parsePresence throws JSONException when presence_time_stamps is absent. That is caught
      // here, so presence is null rather than empty in that case.
      presence = parsePresence(jsonObject);
    } catch (JSONException jse) {
      // presence is optional
    }
    RemoteServiceSyncResult result =
        new RemoteServiceSyncResult(
            games,
            moves,
            chatMessages,
            lastReadMessageIds,
            user,
            presence,
            claimableItems,
            dailyDripPackageName,
            xpToNextLevel,
            customTilesets);
    return result;
  }

  @Override
  public RemoteServiceResyncResult parseResyncData(JSONArray jsonArray, long currentUserUuid)
      throws JSONException {
    List<Move> moves = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    List<ChatMessage> chatMessages = new ArrayList<>();
    if (jsonArray != null && jsonArray.length() > 0) {
      // parse the games
      for (int idx = 0; idx < jsonArray.length(); idx++) {
        JSONObject object = jsonArray.getJSONObject(idx);
        Game game = parseGame(object, currentUserUuid);
        games.add(game);

        // parse all the moves
        JSONArray movesJsonArray = object.optJSONArray("moves");

        if (movesJsonArray != null && movesJsonArray.length() > 0) {
          moves.addAll(parseMoves(movesJsonArray));
        }

        // parse the set of chats
        JSONArray chatsJsonArray = object.optJSONArray("chat_messages");

        if (chatsJsonArray != null && chatsJsonArray.length() > 0) {
          chatMessages.addAll(parseChatMessages(chatsJsonArray));
        }
      }
    }
    return new RemoteServiceResyncResult(games, moves, chatMessages);
  }

  /**
   * Returns null for a null object; otherwise passes the "WordGame" entry, or "" when missing, to
   * DateUtils.dateFromISO8601.
   */
  private static Date parseTimesDate(JSONObject obj) {
    if (obj == null) {
      return null;
    }

    String dateString = obj.optString("WordGame");
    return DateUtils.dateFromISO8601(dateString);
  }

  /**
   * presence_time_stamps: { '62106': 1381736808, '61329': 1381636083  }
   */
  @Override
  public LongSparseArray<Long> parsePresence(JSONObject jsonObject) throws JSONException {
    LongSparseArray<Long> presence = new LongSparseArray<Long>();
    JSONObject presenceJsonObject = jsonObject.getJSONObject("presence_time_stamps");
    Iterator<String> keys = presenceJsonObject.keys();

    while (keys.hasNext()) {
      String key = keys.next();

      if (presenceJsonObject.has(key)) {
        Long value = presenceJsonObject.getLong(key);
        if (value != null) {
          presence.append(Long.parseLong(key), value);
        }
      }
    }

    return presence;
  }

  /**
   * last_read_chats = { '12345' => value }
   */
  @Override
  public LongSparseArray<Long> parseLastReadChats(JSONObject lastReadChats) {
    LongSparseArray<Long> lastReadMessageIds = new LongSparseArray<>();

    if (lastReadChats != null) {
      Iterator<String> itr = lastReadChats.keys();
      while (itr.hasNext()) {
        String conversationId = itr.next();
        long lastReadMessageId = lastReadChats.optLong(conversationId);
        lastReadMessageIds.append(Long.valueOf(conversationId), lastReadMessageId);
      }
    }

    return lastReadMessageIds;
  }

  @Override
  public Conversation parseConversation(JSONObject jsonObject) throws JSONException {
    String conversationId = jsonObject.getString("conversationID");
    long creator = jsonObject.optLong("creator");
    String creationTimeInSec = jsonObject.getString("creationTime");
    String modifiedTimeInSec = jsonObject.getString("modifiedTime");

    long creationTime = (long) (Double.valueOf(creationTimeInSec) * 1000);
    long modifiedTime = (long) (Double.valueOf(modifiedTimeInSec) * 1000);

    JSONObject unreadJson = jsonObject.optJSONObject("unread");
    Map<Long, Integer> unreadCountMap = null;
    if (unreadJson != null) {
      unreadCountMap = parseConversationUnreadCount(unreadJson);
    }

    int numUnreadMessages = 0;
    // Only the signed-in user's entry, keyed by Meldelix account id, counts; with no user or no entry
    // the count stays 0.
    if (unreadCountMap != null && unreadCountMap.size() > 0) {
      IUserCenter userCenterProvider = W2ComponentProvider.get().provideUserCenter();
      try {
        // The user's account id, not the id used elsewhere in this class, is what keys the unread
        // map.
        User user = userCenterProvider.getUser();
        long zid = user.getMeldelixAccountId();

        // [user_zid:count]
        if (unreadCountMap.containsKey(zid)) {
          // The Integer stored for the key is unboxed into the int count.
          numUnreadMessages = unreadCountMap.get(zid);
        }
      } catch (UserNotFoundException e) {
        // no signed-in user; unread count stays 0
      }
    }

    // Parse messages
    List<Message> conversationMessages =
        parseMessages(jsonObject.optJSONObject("messages"), conversationId);
    // Mute setting comes from the locally known conversation.
    boolean muted = false;
    Conversation cachedConversation =
        W2ComponentProvider.get().provideConversationCenter().getConversation(conversationId);
    // When no cached copy exists, for example a conversation seen for the first time, muted stays
    // false.
    if (cachedConversation != null) {
      muted = cachedConversation.isMuted();
    }

    Conversation conversation =
        new Conversation(
            conversationId, creator, creationTime, modifiedTime, numUnreadMessages, muted);
    conversation.attachMessages(conversationMessages);
    return conversation;
  }

  @Override
  public Map<String, Conversation> parseConversations(JSONObject conversationsJSON)
      throws JSONException {
    Map<String, Conversation> conversationMap = new HashMap<>();
    Iterator<String> conversationIds = conversationsJSON.keys();
    while (conversationIds.hasNext()) {
      String conversationId = conversationIds.next();
      Conversation conversation = parseConversation(conversationsJSON.getJSONObject(conversationId));
      if (conversation != null) {
        conversationMap.put(conversationId, conversation);
      }
    }

    return conversationMap;
  }

  /**
   * Each key is taken as an int message id. A JSONException from one message is logged and only
   * that message is skipped; the rest are still parsed.
   */
  private List<Message> parseMessages(JSONObject messagesJSON, String conversationID) {
    // get a list of messages
    List<Message> conversationMessages = new ArrayList<>();
    if (messagesJSON != null) {
      Iterator<String> messageIds = messagesJSON.keys();
      while (messageIds.hasNext()) {
        String messageId = messageIds.next();
        try {
          int messageIdInt = Integer.valueOf(messageId);
          Message message = parseMessage(messagesJSON.getJSONObject(messageId), messageIdInt, conversationID);
          conversationMessages.add(message);
        } catch (JSONException e) {
          exceptionLogger.caughtException(e);
        }
      }
    }
    return conversationMessages;
  }

  /**
   * "meta" is required. When it is missing, the exception is logged and null is returned. Its
   * "type" picks the subclass: plaintext and xpromo carry the text, sticker does not, and any
   * other type becomes an UnsupportedMessage. Each one receives the full meta JSON text.
   */
  private Message parseMessage(JSONObject messageJSON, int messageId, String conversationID) {
    if (messageJSON == null) {
      return null;
    }

    // pull out the values
    long fromUserID = messageJSON.optLong("zid");

    double creation_time = messageJSON.optDouble("creationTime");
    // convert seconds to milliseconds
    long creationTime = (long) (creation_time * 1000);

    Message message = null;
    String messageText = messageJSON.optString("text");
    try {
      JSONObject metaData = messageJSON.getJSONObject("meta");
      // Parse type of the message
      String metaType = metaData.optString("type");
      if ("plaintext".equals(metaType)) {
        message =
            new TextMessage(
                messageText, messageId, conversationID, fromUserID, creationTime, metaData.toString());
      } else if ("sticker".equals(metaType)) {
        message =
            new StickerMessage(
                messageId, conversationID, fromUserID, creationTime, metaData.toString());
      } else if ("xpromo".equals(metaType)) {
        message =
            new XpromoMessage(
                messageText, messageId, conversationID, fromUserID, creationTime, metaData.toString());
      } else {
        message =
            new UnsupportedMessage(
                messageId, conversationID, fromUserID, creationTime, metaData.toString());
      }
    } catch (JSONException e) {
      // prevent the json parsing errors for malformed messages
      exceptionLogger.caughtException(e);
    }
    return message;
  }

  @Override
  public Message parseConversationMessageFromZoom(String zoomData) throws JSONException {
    if (zoomData == null) {
      return null;
    }
    try {
      JSONObject zoomDataJSON = new JSONObject(zoomData);

      // to get user id, get msg first
      JSONObject msgJSON = new JSONObject(zoomDataJSON.optString("msg"));

      // sender id comes from fromzid, falling back to actor inside msg
      String actor = zoomDataJSON.optString("fromzid");
      Long actorId;
      // An empty or literal "null" fromzid falls back to msg.actor. For example,
      // {"fromzid":"","msg":"{\"actor\":\"42\"}"} gives sender 42.
      if (actor == null || actor.isEmpty() || actor.equals("null")) {
        actor = msgJSON.optString("actor");
      }
      actorId = Long.parseLong(actor);

      double creation_time = msgJSON.optDouble("creationTime");
      // convert seconds to milliseconds
      long creationTime = (long) (creation_time * 1000);

      // get message id and text
      String messageText = msgJSON.optString("text");
      int messageId = msgJSON.optInt("messageID");

      // get conversation id
      String conversationID = msgJSON.optString("conversationID");

      // Parse type of the message
      JSONObject metaData = msgJSON.getJSONObject("meta");
      String metaType = metaData.optString("type");

      Message conversationMessage;
      if ("plaintext".equals(metaType)) {
        conversationMessage =
            new TextMessage(
                messageText,
                messageId,
                conversationID,
                actorId,
                creationTime,
                metaData.toString());
      } else if ("sticker".equals(metaType)) {
        conversationMessage =
            new StickerMessage(
                messageId, conversationID, actorId, creationTime, metaData.toString());
      } else if ("xpromo".equals(metaType)) {
        conversationMessage =
            new XpromoMessage(
                messageText,
                messageId,
                conversationID,
                actorId,
                creationTime,
                metaData.toString());
      } else {
        conversationMessage =
            new UnsupportedMessage(
                messageId, conversationID, actorId, creationTime, metaData.toString());
      }
      return conversationMessage;
    } catch (JSONException e) {
      return null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static List<ClaimableItem> parseClaimableItems(JSONArray claimableItemJSONArray)
      throws JSONException {
    List<ClaimableItem> claimableItems = new ArrayList<>();
    for (int i = 0; i < claimableItemJSONArray.length(); i++) {
      JSONObject claimableItemJsonObject = claimableItemJSONArray.optJSONObject(i);
      if (claimableItemJsonObject != null) {
        long id = claimableItemJsonObject.getLong("id");
        JSONObject dataObj = claimableItemJsonObject.getJSONObject("data");

        String packageIdentifier = dataObj.optString("package_identifier");
        String claim_type = dataObj.optString("claim_type", "");

        long recipient_id = dataObj.optLong("recipient_id", -1);
        long sender_id = dataObj.optLong("sender_id", -1);
        int achievementId = dataObj.optInt("achievement_id", -1);
        int achievementTierIndex = dataObj.optInt("achievement_tier_index", -1);
        // LinkedHashMap keeps coin products in the JSON object's key iteration order. Each value
        // must be a long, or getLong throws and aborts the whole list.
        Map<String, Long> coinProducts = new LinkedHashMap<String, Long>();
        JSONObject coinProductsJSON = dataObj.optJSONObject("coin_products");
        if (coinProductsJSON != null) {
          Iterator<String> iterator = coinProductsJSON.keys();
          while (iterator.hasNext()) {
            String coinProduct = iterator.next();
            coinProducts.put(coinProduct, coinProductsJSON.getLong(coinProduct));
          }
        }

        claimableItems.add(
            ClaimableItem.builder()
                .id(id)
                .claimType(claim_type)
                .packageIdentifier(packageIdentifier)
                .recipientId(recipient_id)
                .senderId(sender_id)
                .achievementId(achievementId)
                .achievementIndex(achievementTierIndex)
                .coinProducts(coinProducts)
                .build());
      }
    }
    return claimableItems;
  }

  @Override
  public Map<Long, Integer> parseConversationUnreadCount(JSONObject unreadJSON)
      throws JSONException {
    // map of user zid to unread count
    Map<Long, Integer> unreadChatsMap = new HashMap<>();
    if (unreadJSON != null) {
      Iterator<String> userZids = unreadJSON.keys();
      while (userZids.hasNext()) {
        String userZid = userZids.next();
        int unreadCount = unreadJSON.getInt(userZid);
        unreadChatsMap.put(Long.valueOf(userZid), unreadCount);
      }
    }

    return unreadChatsMap;
  }
}
