/*
 * Callbacks through which the adapter's click handlers report message, Xpromo image and game stamp
 * clicks and long presses.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

public interface ChatAdapter$ChatAdapterListener {
    public void onChatMessageClicked(long gameId);

    public void onChatMessageXpromoImageClicked(String installLinkUrl);

    public void onChatGameStampClicked(long gameId);

    public void onChatMessageLongClicked(View view, int position);
}
