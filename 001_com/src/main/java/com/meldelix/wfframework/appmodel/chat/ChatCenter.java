/*
 * Manages a game's chat messages on top of local storage, the user center and the remote service.
 * Reads fetch a game's messages from storage and trim the list to a count cap, deleting the
 * trimmed messages from storage as they go. Sending validates and trims the text, posts it
 * remotely, stores the reply and reports to the caller's AppModelCallback. Marking messages read
 * updates storage, refreshes unread counts and dispatches MARK_MESSAGE_READ_COMPLETED. When the
 * wwf_sync_chat feature is active, it also sends the server the highest read message id per game.
 * Marking messages deleted records their ids per game in user preferences rather than removing
 * them from storage.
 */
package com.meldelix.wfframework.appmodel.chat;

import android.content.Context;
import android.support.v4.util.LongSparseArray;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelCenter;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.ChatMessageNotFoundException;
import com.meldelix.wfframework.exception.GameNotFoundException;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class ChatCenter extends AppModelCenter implements IChatCenter {
    /**
     * Cap on messages kept per game; it equals the literal 20 that deleteAllMessages passes when
     * it fetches messages.
     */
    public static final int MAX_CHAT_MESSAGES = 20;

    /**
     * Backing store for games and chat messages; every read, the send reply handler and the
     * trimming and read-marking paths go through it.
     */
    ILocalStorage mLocalStorage;
    ExceptionLogger mExceptionLogger;
    private IUserCenter mUserCenter;
    private IRemoteService mRemoteService;
    private EventBus mEventBus;
    private IFeatureManager mFeatureManager;
    private Context mContext;

    /**
     * Dependencies arrive through constructor injection; the context is the one bound as
     * application_context and is kept for every remote call.
     */
    @Inject
    ChatCenter(ILocalStorage localStorage, ExceptionLogger pExceptionLogger, IUserCenter userCenter, IRemoteService remoteService, EventBus eventBus, IFeatureManager featureManager, @Named("application_context") Context context) {
        this.mLocalStorage = localStorage;
        this.mExceptionLogger = pExceptionLogger;
        mUserCenter = userCenter;
        mRemoteService = remoteService;
        mEventBus = eventBus;
        mFeatureManager = featureManager;
        mContext = context;
    }

    /**
     * Returns up to pCountMaximum of the game's stored messages, read or unread; surplus entries
     * at the front of the list are also deleted from local storage.
     */
    @Override
    public List<ChatMessage> getChatMessages(long pGameId, int pCountMaximum) throws
            IllegalArgumentException,
            GameNotFoundException,
            UserNotFoundException {
        // The returned user is discarded; the call matters only for any exception it raises, which
        // happens before the count is checked or storage is read.
        this.mUserCenter.getUser();
        assertCountMaximum(pCountMaximum);

        // Looking the game up first makes an unknown id fail here; the found game's own id then
        // keys the message query.
        Game game = this.mLocalStorage.getGame(pGameId);

        List<ChatMessage> messages = mLocalStorage.getChatMessages(game.getGameId());

        try {
            // The list is trimmed in place, so if a storage delete throws, the swallowed exception
            // still leaves the entries removed so far out of the returned list. Example: with 25
            // stored and a cap of 20, the last 20 are returned and the first 5 are deleted.
            messages = removeSurplusMessages(messages, pCountMaximum, true);
        } catch (ChatMessageNotFoundException e) { }

        return messages;
    }

    @Override
    public List<ChatMessage> getChatMessages(long pGameId, int pCountMaximum, boolean pIsRead) throws
            IllegalArgumentException,
            GameNotFoundException,
            UserNotFoundException {
        this.mUserCenter.getUser();
        assertCountMaximum(pCountMaximum);

        Game game = this.mLocalStorage.getGame(pGameId);
        boolean isRead = pIsRead;
        // Storage filters on the read flag as an int: 1 selects read messages, 0 selects unread
        // ones.
        int readInt = isRead ? 1 : 0;

        List<ChatMessage> messages = mLocalStorage.getChatMessages(game.getGameId(), readInt);

        try {
            // Same trimming as the two-argument overload; with Integer.MAX_VALUE, as
            // markChatMessagesRead(long) passes, nothing is removed or deleted.
            messages = removeSurplusMessages(messages, pCountMaximum, true);
        } catch (ChatMessageNotFoundException e) { }

        return messages;
    }

    /**
     * Send a chat message to a particular game and store the result locally.
     */
    @Override
    public void sendChatMessage(String pMessage, final long gameId, final AppModelCallback<ChatMessage> appModelCallback, ThreadMode threadMode)
            throws IllegalArgumentException, GameNotFoundException, UserNotFoundException {
        // The user and game lookups run before the message is validated, so a missing user or game
        // is reported even for a null message.
        final long userId = mUserCenter.getUser().getUserId();
        Game g = mLocalStorage.getGame(gameId);
        if (pMessage == null) {
            throw new IllegalArgumentException("pMessage must not be null.");
        }

        // Whitespace-only text becomes empty and is rejected; otherwise the trimmed text is sent,
        // e.g. "  hi " goes out as "hi".
        pMessage = pMessage.trim();
        if (pMessage.length() == 0) {
            throw new IllegalArgumentException("pMessage must not be empty.");
        }

        // The reply flows through the anonymous callback: onPostExecute stores the returned
        // message locally, onComplete passes it to the caller's callback, and onError maps
        // failures to AppModelErrorCode.
        mRemoteService.sendChatMessage(mContext, pMessage, 0, userId, g.getGameId(),
                new SimpleRemoteServiceCallback<ChatMessage, ChatMessage>(mContext, appModelCallback) {
                    @Override
                    public void onComplete(int tag, ChatMessage msg) {
                        // A null caller callback is allowed; the reply is still stored by
                        // onPostExecute.
                        if (mAppModelCallback != null) {
                            mAppModelCallback.onComplete(msg);
                        }
                    }

                    @Override
                    public void onPostExecute(int tag, ChatMessage chatMessage) {
                        // A reply without a game id (parsed as -1) gets the id this message was
                        // sent to before the message is stored.
                        if (chatMessage.getGameId() == -1) {
                            chatMessage.setGameId(gameId);
                        }
                        // The stored message is the one returned by the remote service, not one
                        // built from pMessage.
                        mLocalStorage.createChatMessage(chatMessage, true);
                    }

                    @Override
                    public void onError(int tag, RemoteServiceErrorCode remoteServiceErrorCode, String debugErrorMessage) {
                        // Only InvalidMessage gets a chat-specific code and string resource; every
                        // other remote code falls back to the base callback's handling.
                        switch (remoteServiceErrorCode) {
                            case InvalidMessage:
                                notifyCallbackOnError(AppModelErrorCode.InvalidChatMessage, R.string.error_message_chat_send_message_invalid);
                                break;
                            default:
                                super.onError(tag, remoteServiceErrorCode, debugErrorMessage);
                                break;
                        }
                    }
                }, threadMode);
    }

    /**
     * Flags all chat messages for a given game id as read. Updates the local storage.
     */
    @Override
    public void markChatMessagesRead(long pGameId) throws GameNotFoundException,
            ChatMessageNotFoundException,
            UserNotFoundException,
            IllegalArgumentException {
        // Fetches every unread message for the game. Passing Integer.MAX_VALUE keeps the fetch
        // from trimming or deleting anything. The list overload then does the storage update, the
        // event and the server sync.
        markChatMessagesRead(this.getChatMessages(pGameId, Integer.MAX_VALUE, false));
    }

    @Override
    public void markChatMessageRead(ChatMessage pChatMessage) throws ChatMessageNotFoundException {
        // Acts only when the message's code is 0; otherwise nothing changes. Unlike the list
        // overload, it neither refreshes unread counts nor notifies the server.
        if (pChatMessage.getCode() == 0) {
            List<Integer> messageIds = new ArrayList<>();
            messageIds.add(pChatMessage.getPrimaryKey());
            mLocalStorage.markChatMessagesRead(messageIds);
            mEventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));
        }
    }

    /**
     * Handles messages from any number of games in one pass, so storage and the event bus are each
     * called once per call, even for an empty list.
     */
    @Override
    public void markChatMessagesRead(List<ChatMessage> pChatMessages) {
        // messageIds collects primary keys for the local update; gameids feeds the unread-count
        // refresh and the server loop; gameChatMesageIds keeps the highest chatMessageId seen per
        // positive game id.
        List<Integer> messageIds = new ArrayList<>();
        Set<Long> gameids = new HashSet<>();
        LongSparseArray<Long> gameChatMesageIds = new LongSparseArray<>();

        // Use sparse array to find the max chat message per gameid
        for (ChatMessage message : pChatMessages) {
            // Messages with a non-zero code are left out of every step below.
            if (message.getCode() == 0) {
                long gameid = message.getGameId();
                long chatMessageid = message.getChatMessageId();

                messageIds.add(message.getPrimaryKey());
                gameids.add(gameid);

                // A missing game reads as 0, so the first positive id is stored. Example: game 7
                // with ids 12, 15 and 9 ends with 7 mapped to 15. A game id of 0 or below is
                // counted for the unread refresh but never mapped.
                if (gameid > 0 && gameChatMesageIds.get(gameid, 0L) < chatMessageid) {
                    gameChatMesageIds.put(gameid, chatMessageid);
                }
            }
        }

        // The local update, the unread-count refresh and the event all happen before, and
        // independently of, any server call.
        mLocalStorage.markChatMessagesRead(messageIds);
        mLocalStorage.updateUnreadMessageCount(gameids);
        mEventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));

        // Server sync is skipped entirely unless the wwf_sync_chat feature is active.
        if (mFeatureManager.isActive("wwf_sync_chat")) {
            // Tell the server the last read chat message of each game
            for (long gameId : gameids) {
                // Games with no positive message id read back as 0 and are skipped below, so each
                // game gets at most one request.
                long value = gameChatMesageIds.get(gameId, 0L);

                if (value > 0 && gameId > 0) {
                    markChatReadToServer(gameId, value, new AppModelCallback<Boolean>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                            // Server failures are only logged; local read state is not rolled
                            // back.
                            mExceptionLogger.caughtException(new Exception("markChatMessageRead: " + errorMessage));
                        }

                        @Override
                        public void onComplete(Boolean object) {
                            // do nothing
                        }
                    });
                }
            }
        }
    }

    /**
     * Private helper method to make the appropriate request to the remote service to mark a chat message as read
     *
     * @param gameId id of the game to perform the operation in
     * @param chatMessageId id of the last chat message that was read
     * @param callback to notify once the operation is complete
     */
    private void markChatReadToServer(final long gameId, final long chatMessageId, final AppModelCallback<Boolean> callback) {
        // Sends the last-read id for one game. The Void result has nothing to store, so
        // onPostExecute is empty and onComplete reports true.
        mRemoteService.setChatMessageRead(mContext, gameId, chatMessageId, new SimpleRemoteServiceCallback<Void, Boolean>(mContext, callback) {
            @Override
            public void onPostExecute(int tag, Void result) {
            }

            @Override
            public void onComplete(int tag, Void result) {
                // mAppModelCallback is used without a null check; the only caller in this class
                // always supplies a callback.
                mAppModelCallback.onComplete(true);
            }
        }, ThreadMode.BackgroundThreadCallbackToUI);
    }

    /**
     * Iterates through the chat messages, removing the oldest ones that surpass
     * pCountMaximum amount.
     *
     * @param pChatMessages The chat messages to look through.
     * @param pCountMaximum The maximum number of chat messages.
     * @param shouldDeleteFromStorage Whether removed messages are also deleted from local storage.
     */
    private List<ChatMessage> removeSurplusMessages(List<ChatMessage> pChatMessages, final int pCountMaximum, boolean shouldDeleteFromStorage) throws ChatMessageNotFoundException {
        // Removes from index 0 until the size fits, mutating and returning the same list. Example:
        // 23 messages with a cap of 20 loses 3; a cap of 0 empties the list; a list already within
        // the cap is returned untouched.
        while (pChatMessages.size() > pCountMaximum) {
            ChatMessage chatMessageToDelete = pChatMessages.remove(0);
            if (shouldDeleteFromStorage) {
                mLocalStorage.deleteChatMessage(chatMessageToDelete.getPrimaryKey());
            }
        }
        return pChatMessages;
    }

    private static void assertCountMaximum(int pCountMaximum) {
        // Zero is allowed and, in getChatMessages, yields an empty result after deleting every
        // fetched message; only negatives are rejected, before the game lookup.
        if (pCountMaximum < 0) {
            throw new IllegalArgumentException("pCountMaximum must be >= 0.");
        }
    }


    /**
     * Returns the ids of the chat messages marked as deleted for a game.
     *
     * @param gameId id of the game
     * @return List<Long> of deleted message id per game
     */
    @Override
    public List<Long> getDeletedMessageIDsForGame(long gameId) {
        // Deleted ids live in user preferences as one JSON object keyed by the game id as a
        // decimal string, each value an array of message ids, e.g. {"42": [101, 105]}.
        JSONObject prefs = mUserCenter.getUserPreferences().getDeletedChatMessageIDs(true);
        List<Long> deletedMessageIdsList = new ArrayList<>();
        try {
            // A game with no entry yields an empty list.
            if (prefs.has(String.valueOf(gameId))) {
                JSONArray messageIDsArray = prefs.getJSONArray(String.valueOf(gameId));
                for (int x = 0; x < messageIDsArray.length(); x++) {
                    deletedMessageIdsList.add(messageIDsArray.getLong(x));
                }
            }
        } catch (JSONException e) {
            // A malformed entry is logged, and the ids read before the failure are still returned.
            mExceptionLogger.caughtException(e);
        }
        return deletedMessageIdsList;
    }

    /**
     * Adds a message id to the deleted chat message ids stored per game
     * in the user preferences.
     */
    @Override
    public void markChatMessageDeleted(long gamePK, long messagePK) {
        JSONObject prefs = mUserCenter.getUserPreferences().getDeletedChatMessageIDs(true);
        try {
            // Both branches store the array under the game key and save the whole object; an id
            // already in the array is appended again.
            if (prefs.has(String.valueOf(gamePK))) {
                JSONArray messageIDsArray = prefs.getJSONArray(String.valueOf(gamePK));
                messageIDsArray.put(messagePK);
                prefs.put(String.valueOf(gamePK), messageIDsArray);
                mUserCenter.getUserPreferences().saveDeletedChatMessageIDs(prefs, true);
            } else {
                // The first deleted id for this game starts a new array.
                JSONArray messageIDsArray = new JSONArray();
                messageIDsArray.put(messagePK);
                prefs.put(String.valueOf(gamePK), messageIDsArray);
                mUserCenter.getUserPreferences().saveDeletedChatMessageIDs(prefs, true);
            }
        } catch (JSONException e) {
            mExceptionLogger.caughtException(e);
        }
    }

    @Override
    public void deleteAllMessages(long gameId) {
        // If the fetch fails, the exception is logged and the empty list leaves nothing to mark.
        List<ChatMessage> messages = new ArrayList<>();
        try {
            // This fetch also trims to 20 messages and deletes any older surplus from local
            // storage, so those messages are removed outright rather than recorded.
            messages = getChatMessages(gameId, 20);
        } catch (Exception e) {
            mExceptionLogger.caughtException(e);
        }
        List<Long> deletedMessageIDList = getDeletedMessageIDsForGame(gameId);
        boolean found = false;
        // Each message is checked against the ids recorded before the loop started; the inner scan
        // has no early exit.
        for (ChatMessage messagePK : messages) {
            found = false;
            for (long messageId : deletedMessageIDList) {
                if (messageId == messagePK.getChatMessageId()) {
                    found = true;
                }
            }
            // not found in deleted chat messages
            if (!found) {
                // Records the message's own game and chat message ids, the same pair that
                // getDeletedMessageIDsForGame reads back.
                markChatMessageDeleted((long)messagePK.getGameId(), (long)messagePK.getChatMessageId());
            }
        }
    }
}
