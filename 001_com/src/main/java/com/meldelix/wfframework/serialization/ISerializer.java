/*
 * Declares the contract for turning server JSON into data model objects and into the sync and
 * resync result holders. Most methods pass JSONException on to the caller. parseUsers,
 * parseUserData and parseLastReadChats declare no checked exception, so an implementation has to
 * deal with malformed input inside those methods.
 */
package com.meldelix.wfframework.serialization;

import android.support.v4.util.LongSparseArray;

import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;
import com.meldelix.wfframework.datamodel.Move;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.datamodel.UserResult;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.wfframework.remoteservice.RemoteServiceResyncResult;
import com.meldelix.wfframework.remoteservice.RemoteServiceSyncResult;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ISerializer {
    Map<Long, Integer> parseConversationUnreadCount(JSONObject data) throws JSONException;
    Map<String, Conversation> parseConversations(JSONObject data) throws JSONException;
    Conversation parseConversation(JSONObject data) throws JSONException;
    /**
     * Takes the current user's id along with the JSON, as parseSyncData and parseResyncData also
     * do.
     */
    Game parseGame(JSONObject data, long currentUserId) throws JSONException;
    List<Move> parseMoves(JSONArray data) throws JSONException;
    Move parseMove(JSONObject data) throws JSONException;
    List<ChatMessage> parseChatMessages(JSONArray data) throws JSONException;
    ChatMessage parseChatMessage(JSONObject data) throws JSONException;
    UserResult parseUser(JSONObject jsonUser) throws JSONException;
    List<User> parseUsers(JSONArray results);
    UserData parseUserData(JSONObject data);
    WFRivalryStats parseRivalStats(JSONObject data) throws JSONException;
    RemoteServiceSyncResult parseSyncData(JSONObject data, long currentUserId) throws JSONException;
    /**
     * Resync input is a JSON array, while full sync input is a JSON object.
     */
    RemoteServiceResyncResult parseResyncData(JSONArray data, long currentUserId) throws JSONException;
    LongSparseArray<Long> parseLastReadChats(JSONObject obj);
    LongSparseArray<Long> parsePresence(JSONObject obj) throws JSONException;
    /**
     * Takes raw text rather than a parsed object, so decoding happens inside the implementation
     * and may raise JSONException.
     */
    Message parseConversationMessageFromZoom(String message) throws JSONException;
}
