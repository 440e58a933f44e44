package com.meldelix.words2.conversation.data;
import com.meldelix.wwf3.conversation.data.Message;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Completable;
import rx.Observable;

/**
 * Keeps the local conversation and message tables in step with the remote provider. It also holds
 * unread counts in memory so lookups avoid the database.
 */
@Singleton
public class ConversationRepository {
    private static final String TAG = "ConversationRepository";

    /**
     * Read once when the class loads, so later config changes do not affect the
     * subscribed-conversation page size.
     */
    private static final int maxConversationsPerCall = Config.getMaxConversationsPerCall();

    private ILocalStorage localStorage;
    private ZConversationProvider conversationProvider;
    private ExceptionLogger exceptionLogger;
    private ConversationDatabaseStorage conversationStorage;
    private ConversationMessageDatabaseStorage conversationMessageStorage;
    // Keep the map of unread counts is an in-memory table
    private Map<String, Integer> unreadCounts;
    private List<String> includedFields;

    @Inject
    ConversationRepository(ILocalStorage localStorage,
                           ZConversationProvider conversationProvider,
                           ExceptionLogger exceptionLogger) {
        this.localStorage = localStorage;
        this.conversationProvider = conversationProvider;
        this.exceptionLogger = exceptionLogger;

        conversationStorage = this.localStorage.getConversationStorage();
        conversationMessageStorage = this.localStorage.getConversationMessageStorage();

        unreadCounts = new HashMap<>();

        // Field names passed with every getConversations call, including the sync path.
        includedFields = new ArrayList<>();
        includedFields.add("creator");
        includedFields.add("messages");
        includedFields.add("meta");
        includedFields.add("unread");
        includedFields.add("hiddenUsers");
    }

    /**
     * Returns model of zconversation
     * @param gameId
     */
    public Observable<Conversation> joinConversation(long gameId) {
        return conversationProvider.joinConversation(gameId)
                .observeOn(W2Schedulers.executorScheduler())
                .doOnNext((Conversation conversation) -> {
                    ConversationRepository.this.cacheConversation(conversation);
                })
                .doOnError(ConversationRepository::logJoinError);
    }

    /**
     * If the server conversation has a different creation time from the cached one, it is treated
     * as a new conversation. Its old messages and row are removed before the new one is written.
     */
    private void cacheConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }

        String conversationId = conversation.getConversationId();
        Conversation cachedConversation = localStorage.getConversation(conversationId);
        if (cachedConversation != null
                && cachedConversation.getCreatedAt() != conversation.getCreatedAt()) {
            new StringBuilder("Found stale conversation in db:").append(conversationId);
            localStorage.deleteMessagesFromConversation(conversationId);
            localStorage.deleteConversation(conversationId);
        }

        localStorage.createConversation(conversation);
    }

    public Observable<List<SubscribedConversationInfo>> getSubscribedConversations() {
        return conversationProvider.getSubscribedConversations(maxConversationsPerCall)
                .doOnNext((List<SubscribedConversationInfo> subscribedConversations) -> {
                    ConversationRepository.this.cacheSubscribedConversations(subscribedConversations);
                })
                .doOnError(ConversationRepository::logSubscribedError);
    }

    /**
     * The map is cleared first so counts for conversations no longer subscribed are dropped. On a
     * null list, stored counts stay but the map ends up empty.
     */
    private void cacheSubscribedConversations(List<SubscribedConversationInfo> subscribedConversations) {
        unreadCounts.clear();
        if (subscribedConversations != null) {
            for (SubscribedConversationInfo subscribed : subscribedConversations) {
                conversationStorage.updateUnreadCount(subscribed.getConversationId(),
                        subscribed.getUnreadCount());
                unreadCounts.put(subscribed.getConversationId(), subscribed.getUnreadCount());
            }
        }
    }

    /**
     * Parameter order here is (after, before), while ConversationProvider declares (before,
     * after). The values are passed through in the order received.
     */
    public Observable<Map<String, Conversation>> getConversations(List<String> conversationIds,
                                                                  int afterMessageId,
                                                                  int beforeMessageId,
                                                                  int messageLimit) {
        return conversationProvider.getConversations(conversationIds,
                afterMessageId,
                beforeMessageId,
                messageLimit,
                includedFields)
                .observeOn(W2Schedulers.executorScheduler())
                .doOnNext((Map<String, Conversation> conversations) -> {
                    ConversationRepository.this.cacheConversations(conversations);
                })
                .doOnError(ConversationRepository::logGetConversationsError);
    }

    private void cacheConversations(Map<String, Conversation> conversations) {
        if (conversations == null) {
            exceptionLogger.caughtException(new NullPointerException("Fetched a null conversation result"));
            return;
        }

        // For now, we do 1 DB call for every conversation object
        for (Conversation conversation : conversations.values()) {
            localStorage.createConversation(conversation);
            List<Message> messages = conversation.getMessages();
            if (messages != null) {
                for (Message message : messages) {
                    localStorage.createMessage(message);
                }
            }
            unreadCounts.put(conversation.getConversationId(),
                    conversation.getUnreadCount());
        }
    }

    public Observable<Message> sendMessage(String conversationId, String messageText, long companionMeldelixId) {
        return conversationProvider.sendConversationMessage(conversationId, messageText, companionMeldelixId)
                .observeOn(W2Schedulers.executorScheduler())
                .flatMap(this::persistSentMessage)
                .doOnError(ConversationRepository::logSendMessageError);
    }

    public Observable<Message> sendSticker(String conversationId, String stickerId, long companionMeldelixId) {
        return conversationProvider.sendConversationSticker(conversationId, stickerId, companionMeldelixId)
                .observeOn(W2Schedulers.executorScheduler())
                .flatMap(this::persistSentMessage)
                .doOnError(ConversationRepository::logStickerError);
    }

    /**
     * Persist Message object to local storage
     * @param conversation Conversation object
     * @return emit a new Message if successfully created, otherwise an
     * error is emitted
     */
    Observable<Message> persistSentMessage(Conversation conversation) {
        List<Message> messages = conversation.getMessages();
        if (ListUtils.isEmpty(messages)) {
            return Observable.error(new Exception("No message in conversation"));
        }

        Message sentMessage = messages.get(0);
        localStorage.createMessage(sentMessage);
        return Observable.just(sentMessage);
    }

    public Observable<Conversation> markConversationMessageRead(String conversationId, int messageId) {
        return conversationProvider.markConversationMessageRead(conversationId, messageId)
                .doOnNext(ConversationRepository.this::updateUnreadCount)
                .doOnError(ConversationRepository::logMarkReadError);
    }

    private void updateUnreadCount(Conversation conversation) {
        unreadCounts.put(conversation.getConversationId(), conversation.getUnreadCount());
    }

    public Observable<List<Long>> muteUser(long companionMeldelixId) {
        return conversationProvider.muteUser(companionMeldelixId)
                .doOnNext((List<Long> userIds) -> {
                    ConversationRepository.this.onUserMuted(companionMeldelixId, userIds);
                })
                .doOnError(ConversationRepository::logMuteError);
    }

    private void onUserMuted(long userId, List<Long> userIdList) {
        setUserMuted(userId, true);
    }

    public Observable<List<Long>> unmuteUser(long userId) {
        return conversationProvider.unmuteUser(userId)
                .doOnNext((List<Long> userIds) -> {
                    ConversationRepository.this.onUserUnmuted(userId, userIds);
                })
                .doOnError(ConversationRepository::logUnmuteError);
    }

    private void onUserUnmuted(long userId, List<Long> userIdList) {
        setUserMuted(userId, false);
    }

    public Observable<List<Long>> getMutedUsers() {
        return conversationProvider.getMutedUsers()
                .doOnNext((List<Long> userIdList) -> updateMutedConversations(userIdList))
                .doOnError(ConversationRepository::logMutedUsersError);
    }

    /**
     * Muting is stored per conversation, so the user id is first mapped to a conversation id. An
     * unknown user is logged and nothing changes.
     */
    private void setUserMuted(long meldelixId, boolean muted) {
        try {
            List<String> conversationIds = new ArrayList<>();
            conversationIds.add(ConversationUtils.generateConversationIdFromMeldelixID(meldelixId));
            conversationStorage.updateMuted(conversationIds, muted);
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Brings local muted flags in line with the server list. Only conversations whose state
     * differs are written. Conversations whose opponent can't be resolved are logged and skipped.
     */
    private void updateMutedConversations(List<Long> mutedUsers) {
        List<String> localConversationIds = localStorage.getAllConversationIds();
        List<String> mutedConversationIds = conversationStorage.getMutedConversationIds();
        List<String> toBeMuted = new ArrayList<>();
        List<String> toBeUnmuted = new ArrayList<>();

        for (String conversationId: localConversationIds) {
            try {
                long conversationCompanionZid = ConversationUtils.getOpponentUserByConversationId(conversationId).getMeldelixAccountId();

                if (mutedConversationIds.contains(conversationId) &&
                        !mutedUsers.contains(conversationCompanionZid)) {
                    toBeUnmuted.add(conversationId);
                } else if (!mutedConversationIds.contains(conversationId) &&
                        mutedUsers.contains(conversationCompanionZid)) {
                    toBeMuted.add(conversationId);
                }
            } catch (UserNotFoundException e) {
                exceptionLogger.caughtException(e);
            }
        }

        conversationStorage.updateMuted(toBeMuted, true);
        conversationStorage.updateMuted(toBeUnmuted, false);
    }

    public List<Message> getMessages(String conversationId) {
        return localStorage.getMessages(conversationId);
    }

    /**
     * On a cache miss the stored count, or 0, is written back into the map. This includes null or
     * empty ids, so each is looked up only once.
     */
    public int getUnreadCount(String conversationId) {
        Integer count = unreadCounts.get(conversationId);
        if (count == null) {
            int storedCount = 0;
            if (!TextUtils.isEmpty(conversationId)) {
                Conversation conversation = conversationStorage.getConversation(conversationId);
                if (conversation != null) {
                    storedCount = conversation.getUnreadCount();
                }
            }
            count = storedCount;

            // Update the mapping on read on cache miss
            unreadCounts.put(conversationId, count);
        }

        return count;
    }

    public Completable syncConversations() {
        return conversationProvider.getSubscribedConversations(maxConversationsPerCall)
                .doOnError(ConversationRepository::logSyncError)
                .flatMap(this::fetchConversations)
                .doOnNext(this::storeSyncedConversations)
                .toCompletable();
    }

    /**
     * An empty subscription list clears both tables and completes with no emission, so
     * storeSyncedConversations does not run.
     */
    private Observable<Map<String, Conversation>> fetchConversations(List<SubscribedConversationInfo> subscribedConversations) {
        if (ListUtils.isEmpty(subscribedConversations)) {
            // If not in a single conversation, remove all conversations from db.
            conversationStorage.deleteAll();
            conversationMessageStorage.deleteAll();

            return Observable.empty();
        }

        // Lists.transform returns a lazy view, so ids are read from the subscribed list each time
        // it is accessed.
        List<String> conversationIds = Lists.transform(subscribedConversations, SubscribedConversationInfo::getConversationId);
        return conversationProvider.getConversations(conversationIds,
                -1,
                -1,
                Config.getMaxConversationMessagesPerConversation(),
                includedFields)
                .doOnError(ConversationRepository::logFetchConversationsError);
    }

    /**
     * Writes every fetched conversation and its messages. It then removes local conversations
     * absent from the fetch, deleting their messages before the conversation rows.
     */
    private void storeSyncedConversations(Map<String, Conversation> conversations) {
        List<String> localConversationIds = localStorage.getAllConversationIds();
        for (Map.Entry<String, Conversation> entry : conversations.entrySet()) {
            Conversation convo = entry.getValue();

            // For now, we do 1 DB call for every conversation object
            localStorage.createConversation(convo);
            unreadCounts.put(convo.getConversationId(),
                    convo.getUnreadCount());

            List<Message> messages = convo.getMessages();
            if (messages != null) {
                for (Message message : messages) {
                    localStorage.createMessage(message);
                }
            }

            // Each map key is assumed to equal that conversation's id. Only ids listed here
            // survive the deletion below.
            localConversationIds.remove(entry.getKey());
        }

        for (String id : localConversationIds) {
            localStorage.deleteMessagesFromConversation(id);
        }

        localStorage.deleteConversations(localConversationIds);
    }

    /**
     * Checks if a Meldelix.Conversation exists locally with a user
     * @param user User to check Conversation with
     * @return true if conversation already exists locally, false otherwise.
     */
    public boolean doesZConversationExistWithOpponent(User user) {
        Conversation conversation;
        try {
            conversation = localStorage.getConversation(ConversationUtils.generateConversationIdFromMeldelixID(user.getMeldelixAccountId()));
        }catch (UserNotFoundException exc) {
            return false;
        }
        return conversation != null;
    }

    /**
     * Checks whether no GWF chat messages exist locally for a game.
     * @param gameId
     * @return if no messages exist locally with the supplied gameId, returns true
     */
    public boolean isGWFChatEmptyWithGame(long gameId) {
        boolean gwfChatEmpty = true;
        try {
            gwfChatEmpty = ListUtils.isEmpty(localStorage.getChatMessages(gameId));
        }catch (GameNotFoundException e){
            // Game does not exist locally...
        }
        return gwfChatEmpty;
    }

    /**
     * Stores a new message received from Zoom and updates the unread count.
     * @param message New message received from Zoom
     */
    public void handleNewMessageFromZoom(@NonNull Message message){
        int cachedLastMessageID = getLastCachedMessageID(message.getConversationId());
        // Add incoming message to DB
        localStorage.createMessage(message);
        String incomingID = message.getConversationId();
        if (message.getMessageId() > cachedLastMessageID) {
            int newUnreadCount = 1;
            if (unreadCounts.containsKey(incomingID)) {
                newUnreadCount += unreadCounts.get(incomingID);
            }
            unreadCounts.put(incomingID, newUnreadCount);
            conversationStorage.updateUnreadCount(incomingID, newUnreadCount);
        }
        User companion = null;
        try {
            companion = ConversationUtils.getOpponentUserByConversationId(incomingID);
        } catch (UserNotFoundException | IllegalArgumentException e) {
            exceptionLogger.caughtException(e);
        }
        // A conversation message from this opponent marks their chat feature state as using
        // conversations in all games.
        if (companion != null) {
            updateUserChatFeatureState(companion.getUserId(), User.ChatFeatureStates.USE_ZCONVERSATION_IN_ALL_GAMES.getValue());
        }
    }

    public int getLastCachedMessageID(String conversationId) {
        return conversationMessageStorage.getLastCachedMessageID(conversationId);
    }

    public int getFirstCachedMessageID(String conversationId) {
        return conversationMessageStorage.getFirstCachedMessageID(conversationId);
    }

    public void updateUserChatFeatureState(long meldelixAccountId, int chatFeatureState){
        localStorage.getUserStorage().updateUserChatFeatureState(meldelixAccountId, chatFeatureState);
    }

    public Conversation getConversation(String conversationId) {
        return localStorage.getConversation(conversationId);
    }

    private static void logFetchConversationsError(Throwable e) {
    }

    private static void logSyncError(Throwable e) {
    }

    private static void logMutedUsersError(Throwable e) {
    }

    private static void logUnmuteError(Throwable e) {
    }

    private static void logMuteError(Throwable e) {
    }

    private static void logMarkReadError(Throwable e) {
    }

    private static void logStickerError(Throwable e) {
    }

    private static void logSendMessageError(Throwable e) {
    }

    private static void logGetConversationsError(Throwable e) {
    }

    private static void logSubscribedError(Throwable e) {
    }

    private static void logJoinError(Throwable e) {

    }

}
