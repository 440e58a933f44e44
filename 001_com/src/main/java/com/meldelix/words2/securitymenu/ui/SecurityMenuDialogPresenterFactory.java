/*
 * Creates SecurityMenuDialogPresenter instances, combining per-dialog values from the caller with
 * two injected services. Each create call pulls a ConversationCenter and a ChatMuteTaxonomyHelper
 * from their providers at that moment. These two are appended after the caller's arguments.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.wwf3.Words2UXActivityNavigator;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.conversation.domain.ConversationCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SecurityMenuDialogPresenterFactory {
    /**
     * Held as providers so that the services are resolved on each create call instead of once at
     * injection.
     */
    private final Provider<ConversationCenter> conversationCenterProvider;
    private final Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider;

    @Inject
    public SecurityMenuDialogPresenterFactory(Provider<ConversationCenter> conversationCenterProvider,
                                              Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider) {
        this.conversationCenterProvider = conversationCenterProvider;
        this.chatMuteTaxonomyHelperProvider = chatMuteTaxonomyHelperProvider;
    }

    public final SecurityMenuDialogPresenter create(
            boolean fromChat,
            String opponentName,
            long opponentId,
            boolean showClearConversation,
            boolean disableClearConversation,
            boolean disableReportUser,
            boolean disableBlockUser,
            boolean showBlockUserOnly,
            boolean showChatMute,
            String titleText,
            Words2UXActivityNavigator activityNavigator,
            SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback resultCallback)
    {
        return new SecurityMenuDialogPresenter(
                fromChat,
                opponentName,
                opponentId,
                showClearConversation,
                disableClearConversation,
                disableReportUser,
                disableBlockUser,
                showBlockUserOnly,
                showChatMute,
                titleText,
                activityNavigator,
                resultCallback,
                conversationCenterProvider.get(),
                chatMuteTaxonomyHelperProvider.get()
        );
    }
}
