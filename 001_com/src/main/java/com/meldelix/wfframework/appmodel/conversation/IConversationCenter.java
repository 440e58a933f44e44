package com.meldelix.wfframework.appmodel.conversation;

import android.content.Intent;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.Message;

import java.util.List;

/**
 * Calls described as asynchronous return before the server work ends, so results must be read
 * later through the getters, not from the call.
 */
public interface IConversationCenter {
	/**
	 * Set the tracking of whether conversations are available or not
	 * 
	 * @param available
	 */
	public void setAvailableViaAdminPreferences(boolean available);

	public boolean isAvailable();

	/**
	 * Asynchronously fetches the conversations for the given Conversation IDs via Meldelix Conversations server and partner.
	 * 
	 * @param conversationIds
	 */
	public void fetchConversations(List<String> conversationIds);

	/**
	 * Paged form of the list fetch; cursor and count choose the slice, and pageNumber is passed
	 * along unchanged with the results.
	 */
	public void fetchConversations(final List<String> conversationIds, int cursor, int count, final int pageNumber);

	/**
	 * Asynchronously fetches the conversations for the given Conversation ID via Meldelix Conversations server and partner.
	 * 
	 * @param conversationId
	 * @param maxSize
	 */
	public void fetchConversation(final String conversationId, final int maxSize);

	/**
	 * Paged form of the single fetch, with the same cursor, count and pageNumber rules as the list
	 * form.
	 */
	public void fetchConversation(final String conversationId, int cursor, int count, final int pageNumber);

	/**
	 * Asynchronously fetches all the conversations the logged in user is subscribed to via meldelix-channels and the
	 * Meldelix Conversations server and partner.
	 */
	public void fetchSubscribedConversations();

	/**
	 * Syncs asynchronously All unread and subscribed conversations from the Meldelix Conversations server and partner.
	 */
	public void syncConversations();

	/**
	 * Marks the conversation message as read locally and asynchronously via server for the given conversation ID
	 * 
	 * @param conversationId
	 * @param messageId
	 */
	public void markConversationMessageRead(String conversationId, int messageId);

	/**
	 * Sends a sticker with to the opponent with the given conversation ID and flair id on Meldelix Conversations server.
	 * 
	 * @param conversationId
	 * @param flairId
	 * @param opponentAccountId
	 */
	public void sendSticker(String conversationId, String flairId, long opponentAccountId);

	/**
	 * Sends a message to the opponent with the given conversationId on Meldelix Conversations server.
	 * 
	 * @param conversationId
	 * @param message
	 * @param opponentAccountId
	 */
	public void sendMessage(String conversationId, String message, long opponentAccountId);

	/**
	 * Marks the given messageID as deleted and synced up with Meldelix Conversations server. Also refreshes the messages
	 * from database.
	 * 
	 * @param conversationID
	 * @param messageID
	 */
	public void markChatMessageDeleted(String conversationID, int messageID);

	/**
	 * Joins the conversation with the given opponent account ID on Meldelix Conversations server
	 * 
	 * @param accountId
	 */
	public void joinConversation(long accountId);

	/**
	 * @param conversationId
	 * @return List<Integer> of message IDs that are marked deleted.
	 * 
	 */
	public List<Integer> getDeletedMessageIDsForConversation(String conversationId);

	/**
	 * Returns what is already stored locally and does not wait for a fetch in progress.
	 */
	public List<Message> getMessages(String conversationId);

	/**
	 * Counts only messages stored locally.
	 */
	public int getUnreadCount(String conversationId);

	public void handleConversationNotification(Intent intent);

	/**
	 * Checks whether the given game's chat goes through the conversations service.
	 */
	public boolean isGameUsingZConv(Game game);

	/**
	 * Same check, keyed by game ID for callers that have no Game object.
	 */
	public boolean isGameUsingZConv(long gameId);

    /**
     * Clears only the given conversation, unlike markChatMessageDeleted, which works on one
     * message.
     */
    public void deleteAllMessages(String conversationId);
}
