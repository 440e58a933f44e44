/*
 * Declares the remote side of conversations as RxJava Observables, each emitting results
 * asynchronously. It covers joining a game's conversation, listing subscribed conversations up to
 * a limit, fetching several conversations by id with message-id bounds, message limits and a field
 * selection, sending text or stickers, marking a message read, and muting, unmuting or listing
 * muted users.
 */
package com.meldelix.words2.conversation.data;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ConversationProvider {
    public Observable<Conversation> joinConversation(long gameId);
    public Observable<List<SubscribedConversationInfo>> getSubscribedConversations(int limit);
    /**
     * The before and after message ids bound which messages come back, messageLimit caps how many,
     * and includedFields selects which fields the server fills in.
     */
    public Observable<Map<String, Conversation>> getConversations(List<String> conversationIds,
                                                                  int beforeMessageId,
                                                                  int afterMessageId,
                                                                  int messageLimit,
                                                                  List<String> includedFields);

    public Observable<Conversation> sendConversationMessage(String conversationId, String messageText, long companionMeldelixId);
    public Observable<Conversation> sendConversationSticker(String conversationId,
                                                            String stickerId,
                                                            long companionMeldelixId);

    public Observable<Conversation> markConversationMessageRead(String conversationId, int messageId);

    public Observable<List<Long>> muteUser(long companionConversationId);
    public Observable<List<Long>> unmuteUser(long companionConversationId);
    public Observable<List<Long>> getMutedUsers();
}
