/*
 * Declares how server JSON, as org.json objects and arrays, becomes the app's data types: sync and
 * resync results, games, moves, chat messages, conversations, users, presence and last-read maps.
 * Every method except parseLastReadChats and parseUsers declares JSONException, so callers of the
 * rest must handle malformed input.
 */
package com.meldelix.words2.serialization;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.base.remoteservice.RemoteServiceResyncResult;
import com.meldelix.words2.base.remoteservice.RemoteServiceSyncResult;
import com.meldelix.words2.chat.data.ChatMessage;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.move.data.Move;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserResult;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ISerializer
{
    /**
     * Sync data arrives as a JSONObject and resync data as a JSONArray, and both are parsed for
     * the given user id.
     */
    public RemoteServiceSyncResult parseSyncData(JSONObject jsonObject, long userId) throws JSONException;

    public RemoteServiceResyncResult parseResyncData(JSONArray jsonArray, long userId) throws JSONException;
    
	public Game parseGame(JSONObject gameJSON, long activeUserId) throws JSONException;
 	
	public List<Move> parseMoves(JSONArray redoMoves) throws JSONException;
    
	public List<ChatMessage> parseChatMessages(JSONArray chatsJSON) throws JSONException;
    
	public Map<Long, Integer> parseConversationUnreadCount(JSONObject unreadMessageCounts) throws JSONException;

	public Map<String, Conversation> parseConversations(JSONObject conversationsJSON) throws JSONException;
	
	/**
	 * Presence comes back as a LongSparseArray keyed by primitive long, and parseLastReadChats
	 * returns the same shape.
	 */
	public LongSparseArray<Long> parsePresence(JSONObject presence) throws JSONException;
	
	public UserResult parseUser(JSONObject userJSON) throws JSONException;
	
	public Move parseMove(JSONObject moveJSON) throws JSONException;
	
	public ChatMessage parseChatMessage(JSONObject chatMessageJSON) throws JSONException;
	
	public Conversation parseConversation(JSONObject conversationJSON) throws JSONException;
	
	public LongSparseArray<Long> parseLastReadChats(JSONObject object);
	
	public List<User> parseUsers(JSONArray object);

	/**
	 * Unlike the other parsers this one takes a raw String, so turning the text into JSON is left
	 * to the implementation.
	 */
	public Message parseConversationMessageFromZoom(String message) throws JSONException;
}
