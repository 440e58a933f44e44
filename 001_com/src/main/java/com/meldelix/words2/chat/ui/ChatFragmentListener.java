package com.meldelix.words2.chat.ui;

/**
 * Callbacks from the chat screen to its host for avatar and game stamp taps and the header's close
 * button.
 */
public interface ChatFragmentListener {
    void onAvatarClicked(long sourceId, long userId);

    void onChatGameStampClicked(long gameId);

    void onCloseButtonClicked();
}
