/*
 * Callbacks for taps on the chat's back button, avatars and game stamps.
 */
package com.meldelix.words2.ui.chat;

public interface ChatFragment$ChatFragmentListener
{
    void onChatBackClicked();
    
    void onAvatarClicked(final long userId, final long zid);
    
    void onChatGameStampClicked(final long gameId);
}
