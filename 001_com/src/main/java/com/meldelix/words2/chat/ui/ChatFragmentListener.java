package com.meldelix.words2.chat.ui;

/**
 * Callbacks from the chat screen to its host for avatar and game stamp taps and the header's close
 * button.
 */
public interface ChatFragmentListener {
    void onAvatarClicked(long j, long j2);

    void onChatGameStampClicked(long j);

    void onCloseButtonClicked();
}
