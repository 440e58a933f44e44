/*
 * Declares the parsing contract that turns server JSON into game, move, partial-move, user,
 * presence and conversation models. Sync and resync results bundle the parsed games with the moves
 * nested inside each game. Game and sync parsing take the caller's own user id so the opponent can
 * be picked from a game's user list. Most methods declare JSONException so that malformed required
 * fields reach the caller instead of yielding a partial model.
 */
package com.meldelix.wwf3.serialization;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.wwf3.conversation.data.Conversation;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.wwf3.game.data.Game;
import com.meldelix.wwf3.move.data.Move;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserResult;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ISerializer {
    RemoteServiceSyncResult parseSyncData(JSONObject syncData, long myUserId) throws JSONException;

    RemoteServiceResyncResult parseResyncData(JSONArray syncData, long myUserId) throws JSONException;

    Game parseGame(JSONObject gameData, long myUserId) throws JSONException;

    Move parseMove(JSONObject moveData) throws JSONException;

    List<Move> parseMoves(JSONArray moveData) throws JSONException;

    /**
     * Result maps each user id to the long timestamp stored under it.
     */
    LongSparseArray<Long> parsePresence(JSONObject presenceTimestamps) throws JSONException;

    UserResult parseUser(JSONObject syncData) throws JSONException;

    /**
     * Declares no checked exception, so an implementation must turn JSON failures into an
     * unchecked error or absorb them.
     */
    List<User> parseUsers(JSONArray userData);

    Conversation parseConversation(JSONObject conversationData) throws JSONException;

    // Unlike other parsing methods, it does catch a parsing error & return null
    Message parseConversationMessageFromZoom(String zoomMessageData) throws JSONException;

    /**
     * Result is keyed by the outer JSON key of each conversation entry.
     */
    Map<String, Conversation> parseConversations(JSONObject conversations) throws JSONException;

    Map<Long, Integer> parseConversationUnreadCount(JSONObject conversationUnreadCount) throws JSONException;
}
