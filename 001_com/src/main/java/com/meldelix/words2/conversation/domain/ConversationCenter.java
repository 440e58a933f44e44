/*
 * Coordinates chat conversations for the app. Each send, sync, fetch, join and mark-read request
 * is handed to the conversation repository and run on the executor scheduler. Its success or
 * failure then becomes an event on the shared event bus, so callers get results by listening for
 * event types rather than from return values. Messages pushed in from Zoom arrive through
 * onEventDispatched: they are stored by the repository, announced again as new-message events, and
 * trigger a ranged fetch when they reveal a gap in the cached IDs. Mute state is read from the
 * cached conversation. Deleted-message IDs live in user preferences as a JSON object of
 * per-conversation arrays, which the delete methods read, extend and save back.
 */
package com.meldelix.words2.conversation.domain;

import android.util.LongSparseArray;

import com.meldelix.words2.base.appmodel.AppModelCenter;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.conversation.data.Conversation;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.wwf3.conversation.data.Message;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserPreferences;
import com.meldelix.words2.user.domain.IUserCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

/**
 * Registered with the event bus as a handler for sync results and incoming Zoom messages. The
 * synchronized public methods serialize only the building of each subscription; the repository
 * work and the event dispatch run later on the executor scheduler, outside the lock.
 */
@Singleton
public class ConversationCenter extends AppModelCenter implements EventBus.IEventHandler, IConversationCenter
{
    private IFeatureManager mFeatureManager;
    private ExceptionLogger mExceptionLogger;
    private EventBus mEventBus;
    private IUserCenter mUserCenter;
    private GameCenter mGameCenter;
    /**
     * Set true once SYNC_CONVERSATIONS_COMPLETED reaches onEventDispatched and never cleared in
     * this class; the failure event leaves it unchanged.
     */
    private boolean syncConversationsCompleted = false;
    private LongSparseArray<Boolean> conversationFlags = new LongSparseArray<Boolean>();
    private List<Long> trackedConversationIds = new ArrayList<Long>();
    private BrandedSoloPlayManager mBrandedSoloPlayManager;
    /**
     * Starts true and is overwritten by setAvailableViaAdminPreferences.
     */
    private boolean availableViaAdminPreferences;
    private ConversationRepository conversationRepository;

    @Inject
    public ConversationCenter(ExceptionLogger exceptionLogger, IFeatureManager featureManager, final EventBus eventBus,
                              IUserCenter userCenter, GameCenter gameCenter, ConversationRepository conversationRepository,
                              BrandedSoloPlayManager brandedSoloPlayManager, ChatMuteEOSConfig chatMuteConfg)
    {
        mExceptionLogger = exceptionLogger;
        mFeatureManager = featureManager;
        mEventBus = eventBus;
        mUserCenter = userCenter;
        mGameCenter = gameCenter;
        this.conversationRepository = conversationRepository;
        this.mBrandedSoloPlayManager = brandedSoloPlayManager;

        // SYNC_CONVERSATIONS_COMPLETED is also the type dispatchSyncCompleted sends, so a sync
        // started here can set syncConversationsCompleted through this handler.
        // SYNC_CONVERSATIONS_FAILED is registered but has no case in onEventDispatched.
        mEventBus.registerEvent(Event.Type.SYNC_CONVERSATIONS_FAILED, this);
        mEventBus.registerEvent(Event.Type.SYNC_CONVERSATIONS_COMPLETED, this);
        mEventBus.registerEvent(Event.Type.ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED, this);

        availableViaAdminPreferences = true;

        // If Chat Mute is enabled fetch the muted users list upfront in a non-blocking fashion so that when someone gets around to asking we have the data they need
        if (chatMuteConfg.isChatMuteEnabled()) {
            // take(1) ends the subscription after the first muted-users list. The result is not
            // used here, and any error is dropped without logging.
            this.conversationRepository.getMutedUsers().subscribeOn(W2Schedulers.executorScheduler())
                    .take(1)
                    .subscribe(Actions.empty(), Actions.empty());
        }
    }

    @Override
    public synchronized void sendMessage(final String opponentFacebookId, final String messageText, final long eosValue)
    {
        conversationRepository.sendMessage(opponentFacebookId, messageText, eosValue)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message message) {
                        ConversationCenter.this.dispatchMessageSent(message);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ConversationCenter.this.dispatchSendMessageFailed(throwable);
                    }
                });
    }

    private void dispatchMessageSent(Message message)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED, message));
    }

    private void dispatchSendMessageFailed(Throwable throwable)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.SEND_CONVERSATION_MESSAGE_FAILED, throwable));
    }

    @Override
    public synchronized void sendSticker(final String opponentFacebookId, final String stickerText, final long gameId)
    {
        conversationRepository.sendSticker(opponentFacebookId, stickerText, gameId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Action1<Message>() {
                    @Override
                    public void call(Message message) {
                        ConversationCenter.this.dispatchStickerSent(message);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ConversationCenter.this.dispatchStickerFailed(throwable);
                    }
                });
    }

    private void dispatchStickerSent(Message message)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.SEND_CONVERSATION_STICKER_COMPLETED, message));
    }

    private void dispatchStickerFailed(Throwable throwable)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.SEND_CONVERSATION_STICKER_FAILED, throwable));
    }

    @Override
    public synchronized List<Message> getMessages(String conversationId)
    {
        return conversationRepository.getMessages(conversationId);
    }

    //---SYNC METHODS
    @Override
    public synchronized void syncConversations()
    {
        // The repository stream only signals completion, so success dispatches a plain
        // SYNC_CONVERSATIONS_COMPLETED with no payload. Failures dispatch
        // SYNC_CONVERSATIONS_FAILED, and the Throwable is not forwarded.
        conversationRepository.syncConversations()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Action0() {
                    @Override
                    public void call() {
                        ConversationCenter.this.dispatchSyncCompleted();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ConversationCenter.this.dispatchSyncFailed(throwable);
                    }
                });
    }

    private void dispatchSyncCompleted()
    {
        mEventBus.dispatchEvent(new Event(Event.Type.SYNC_CONVERSATIONS_COMPLETED));
    }

    private void dispatchSyncFailed(Throwable throwable)
    {
        mEventBus.dispatchEvent(new Event(Event.Type.SYNC_CONVERSATIONS_FAILED));
    }

    @Override
    public synchronized void fetchSubscribedConversations()
    {
        // The raw List from the repository is forwarded unchanged as the
        // GET_SUBSCRIBED_CONVERSATIONS_COMPLETED parameter. The failure event carries no
        // parameter.
        conversationRepository.getSubscribedConversations()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List conversationList) {
                        ConversationCenter.this.dispatchSubscribedConversations(conversationList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ConversationCenter.this.dispatchSubscribedConversationsFailed(throwable);
                    }
                });
    }

    private void dispatchSubscribedConversations(List conversations)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_COMPLETED, conversations));
    }

    private void dispatchSubscribedConversationsFailed(Throwable throwable)
    {
        mEventBus.dispatchEvent(new Event(Event.Type.GET_SUBSCRIBED_CONVERSATIONS_FAILED));
    }

    @Override
    public synchronized void joinConversation(long gwfIdOfOpponent)
    {
        // The joined Conversation, or the error Throwable, becomes the parameter of the matching
        // JOIN_CONVERSATION event.
        conversationRepository.joinConversation(gwfIdOfOpponent)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Action1<Conversation>() {
                    @Override
                    public void call(Conversation conversation) {
                        ConversationCenter.this.dispatchConversationJoined(conversation);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ConversationCenter.this.dispatchJoinConversationFailed(throwable);
                    }
                });
    }

    private void dispatchConversationJoined(Conversation conversation)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.JOIN_CONVERSATION_COMPLETED, conversation));
    }

    private void dispatchJoinConversationFailed(Throwable throwable)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.JOIN_CONVERSATION_FAILED, throwable));
    }

    @Override
    public synchronized void markConversationMessageRead(String conversationId, int messageId)
    {
        // Both outcomes dispatch events without parameters. The updated Conversation handed to
        // dispatchMessageMarkedRead is not attached, so listeners have to read state again, for
        // example through getUnreadCount.
        conversationRepository.markConversationMessageRead(conversationId, messageId)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Action1<Conversation>() {
                    @Override
                    public void call(Conversation conversation) {
                        ConversationCenter.this.dispatchMessageMarkedRead(conversation);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ConversationCenter.this.dispatchMarkMessageReadFailed(throwable);
                    }
                });
    }

    private void dispatchMessageMarkedRead(Conversation conversation)
    {
        mEventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_COMPLETED));
    }

    private void dispatchMarkMessageReadFailed(Throwable throwable)
    {
        mEventBus.dispatchEvent(new Event(Event.Type.MARK_MESSAGE_READ_FAILED));
    }

    // Synchronous call; returns 0 when the opponent is muted.
    @Override
    public synchronized int getUnreadCount(String conversationId){
        // The mute check runs first, so a muted opponent short-circuits before the repository is
        // asked. isUserMuted itself answers false when no cached conversation exists, and in that
        // case the repository count is returned.
        try {
            User opponentFromConversation = ConversationUtils.getOpponentUserByConversationId(conversationId);
            if (isUserMuted(opponentFromConversation.getUserId())) {
                return 0;
            }
        } catch (UserNotFoundException | IllegalArgumentException e) {
            // The unread count is still returned when the opponent can't be resolved.
            mExceptionLogger.caughtException(e);
        }

        return conversationRepository.getUnreadCount(conversationId);
    }

    @Override
    public void onEventDispatched(Event e)
    {
        // Event types without a case here fall out of the switch and are ignored.
        switch (e.getEventType())
        {
            case ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED:
                // The cast assumes every ZOOM_CLIENT_CONVERSATION_MSG_RECEIVED event is a
                // ParametizedEvent holding a Message; any other parameter type throws
                // ClassCastException.
                Message msg = (Message)((ParametizedEvent)e).getParamObject();
                if (msg != null)
                {
                    // The repository stores the message and listeners are told about it before the
                    // gap check, so the new-message event never waits on the range fetch.
                    conversationRepository.handleNewMessageFromZoom(msg);

                    mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.CONVERSATION_NEW_MSG_RECEIVED, msg));

                    // Worked case: with a cached last ID of 5, an incoming ID of 6 gives 6 > 6,
                    // which is false, so nothing is fetched. An incoming ID of 7 fetches the
                    // single message 6 (bounds 6 to 6, limit -1), and that result arrives later as
                    // GET_CONVERSATIONS_COMPLETED.
                    int lastKnownMessageId = conversationRepository.getLastCachedMessageID(msg.getConversationId());

                    // If the new message ID from Zoom is at least two greater than what the client's cache thinks it contains,
                    // then grab the messages in between.
                    // For example if the client cache contained the most recent message with ID 5 and Zoom brings down
                    // a message with ID 10, grab messages 6 - 9 (exclusive of 5 and 10)
                    if (msg != null && msg.getMessageId() > lastKnownMessageId + 1)
                        fetchConversation(msg.getConversationId(), lastKnownMessageId + 1, msg.getMessageId() - 1, -1);
                }
                break;
            case SYNC_CONVERSATIONS_COMPLETED:
                syncConversationsCompleted = true;
                break;
        }
    }
    /**
     * Fetches the provided conversation starting from the given message ID.
     *
     * This will dispatch Event.Type.GET_CONVERSATIONS_COMPLETED with a Map in the param.
     *
     * @param conversationId
     * @param fromMessageID
     */
    @Override
    public void fetchConversation(String conversationId, int fromMessageID){
        // -1 fills the maximum ID and the limit; it is the value these overloads pass for a bound
        // the caller did not supply.
        fetchConversation(conversationId, fromMessageID, -1, -1);
    }

    /**
     * Get events for the provided conversation within the given message ID range.
     * See the other variant of this method for more information.
     *
     * @param minimumMessageID
     * @param maximumMessageID
     */
    @Override
    public void fetchConversation(String conversationId, int minimumMessageID, int maximumMessageID, int limit){
        // Wraps the single ID in a one-element list so that every fetch variant ends in
        // fetchConversations and shares its events.
        List<String> conversationsLists = new ArrayList<>();
        conversationsLists.add(conversationId);
        fetchConversations(conversationsLists, minimumMessageID, maximumMessageID, limit);
    }

    @Override
    public void fetchConversations(List<String> conversationId)
    {
        // Passes -1 for every bound; how -1 is interpreted is left to the repository.
        fetchConversations(conversationId, -1, -1, -1);
    }

    @Override
    public synchronized void fetchConversations(List<String> conversationIds, int minimumMessageID, int maximumMessageID, int limit)
    {
        // Success dispatches GET_CONVERSATIONS_COMPLETED with the repository's Map, whether one ID
        // or many were requested. Failure dispatches GET_CONVERSATIONS_FAILED, carrying neither
        // the Throwable nor the requested IDs.
        conversationRepository.getConversations(conversationIds, minimumMessageID, maximumMessageID, limit)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(new Action1<Map>() {
                    @Override
                    public void call(Map conversationList) {
                        ConversationCenter.this.dispatchConversationsFetched(conversationList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ConversationCenter.this.dispatchFetchConversationsFailed(throwable);
                    }
                });
    }

    private void dispatchConversationsFetched(Map list)
    {
        mEventBus.dispatchEvent(new ParametizedEvent(Event.Type.GET_CONVERSATIONS_COMPLETED, list));
    }

    private void dispatchFetchConversationsFailed(Throwable thr)
    {
        mEventBus.dispatchEvent(new Event(Event.Type.GET_CONVERSATIONS_FAILED));
    }

    /**
     * Mute the provided user. Returns the repository's observable of muted user IDs.
     *
     * @param gwfId
     */
    @Override
    public Observable<List<Long>> muteUser(final long gwfId)
    {
        // The gwf ID is first mapped to an account ID. If the user lookup fails, -1 is sent to the
        // repository instead.
        return conversationRepository.muteUser(getMeldelixAccountIdForUser(gwfId));
    }

    /**
     * Unmute the provided user. Returns the repository's observable of muted user IDs.
     * @param gwfId
     */
    @Override
    public Observable<List<Long>> unmuteUser(final long gwfId)
    {
        // Uses the same -1 fallback as muteUser when the user is not found.
        return conversationRepository.unmuteUser(getMeldelixAccountIdForUser(gwfId));
    }

    @Override
    public boolean isUserMuted(long gwfIdOfOpponent)
    {
        try{
            // Reads only the cached conversation built from the opponent's ID. A missing
            // conversation and a UserNotFoundException from the lookup both yield false, so an
            // opponent that can't be found counts as unmuted.
            Conversation conversation = getConversation( ConversationUtils.generateConversationIdFromGWFID(gwfIdOfOpponent));
            if(conversation != null)
                return conversation.isMuted();
        } catch (UserNotFoundException e) {
            mExceptionLogger.caughtException(e);
        }

        return false;
    }

    private long getMeldelixAccountIdForUser(long gwfId)
    {
        try
        {
            // Returns -1 instead of throwing, so mute and unmute always reach the repository; the
            // lookup failure shows up only in the exception log.
            return mUserCenter.getUser(gwfId).getMeldelixAccountId();
        }
        catch (UserNotFoundException e)
        {
            mExceptionLogger.caughtException(e);
            return -1;
        }
    }

    @Override
    public boolean isGameUsingZConv(final long currentGameId)
    {
        // Answers true for every game ID; the Game overload below does the same.
        return true;
    }

    @Override
    public boolean isGameUsingZConv(Game game)
    {
        return true;
    }

    @Override
    public boolean isAvailable()
    {
        // Depends only on the config kill switch: when the kill switch is enabled, conversations
        // are unavailable.
        return !Config.getConversationKillSwitchEnabled();
    }

    @Override
    public void setAvailableViaAdminPreferences(boolean available)
    {
        availableViaAdminPreferences = available;
    }

    @Override
    public boolean doesZConversationExistWithOpponent(User opponent) {
        return conversationRepository.doesZConversationExistWithOpponent(opponent);
    }

    @Override
    public List<Integer> getDeletedMessageIDsForConversation(String conversationId) {

        // Preferences hold one JSON object whose keys are conversation IDs and whose values are
        // arrays of deleted message IDs, so {"c1":[3,7]} yields [3, 7] for c1. An unknown
        // conversation gives an empty list. A JSONException partway through is logged, and the IDs
        // read so far are still returned.
        UserPreferences uPrefs = mUserCenter.getUserPreferences();
        JSONObject deletedChatMessages = uPrefs.getDeletedChatMessageIDs(false);
        List<Integer> deletedIDs = new ArrayList<>();

        try {
            if (deletedChatMessages.has(conversationId)) {
                JSONArray messages = deletedChatMessages.getJSONArray(String.valueOf(conversationId));
                for (int i = 0; i < messages.length(); i++) {
                    deletedIDs.add(messages.getInt(i));
                }
            }
        }catch(JSONException e){
            mExceptionLogger.caughtException(e);
        }

        return deletedIDs;
    }

    @Override
    public void markChatMessageDeleted(String conversationId, int messageId) {
        // IDs are appended without a duplicate check, so calling twice with the same ID stores it
        // twice; deleteAllMessages checks before calling. The object is saved back only when no
        // JSONException occurred, so a failed update is never saved.
        JSONObject deletedChatMessages = mUserCenter.getUserPreferences().getDeletedChatMessageIDs(false);
        boolean successFullyGotMessages = true;

        try {
            if (deletedChatMessages.has(conversationId)) {
                JSONArray messages = deletedChatMessages.getJSONArray(conversationId);
                messages.put(messageId);
                deletedChatMessages.put(conversationId, messages);
            } else {
                JSONArray newMessages = new JSONArray();
                newMessages.put(messageId);
                deletedChatMessages.put(conversationId, newMessages);
            }
        }catch(JSONException e){
            successFullyGotMessages = false;
            mExceptionLogger.caughtException(e);
        }

        if (successFullyGotMessages) {
            mUserCenter.getUserPreferences().saveDeletedChatMessageIDs(deletedChatMessages, false);
        }
    }

    @Override
    public void deleteAllMessages(String conversationId){
        // The deleted list is read once before the loop, while each markChatMessageDeleted call
        // reads and saves preferences again, so n not-yet-deleted messages cause n separate saves.
        // Each message's own conversation ID is used rather than the argument.
        List<Message> conversation = getMessages(conversationId);
        List<Integer> alreadyDeletedMessages = getDeletedMessageIDsForConversation(conversationId);

        for(Message message : conversation){
            if(!alreadyDeletedMessages.contains(message.getMessageId()))
                markChatMessageDeleted(message.getConversationId(), message.getMessageId());
        }
    }

    /**
     * Direct pass-through to the repository's cached conversation; isUserMuted reads mute state
     * through this method.
     */
    public Conversation getConversation(String conversationID){
        return conversationRepository.getConversation(conversationID);
    }

    /**
     * Returns the same value the Zoom handler compares incoming message IDs against.
     */
    public int getLastCachedMessageId(String conversationId){
        return conversationRepository.getLastCachedMessageID(conversationId);
    }

    /**
     * Lowest cached message ID, the counterpart of getLastCachedMessageId.
     */
    public int getFirstCachedMessageID(String conversationId){ return conversationRepository.getFirstCachedMessageID(conversationId); }
}
