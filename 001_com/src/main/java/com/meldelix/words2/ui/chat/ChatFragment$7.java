/*
 * Routes the security menu dialog's results back into the chat fragment: a successful block
 * applies the blocked state, clearing the conversation deletes every message, and closing the
 * dialog clears the open flag.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuDialogPresenter$SecurityMenuDialogResultCallback;
import com.meldelix.words2.common.utils.UIUtils;

/**
 * Handles the results of the security menu dialog.
 */
final class ChatFragment$7 implements SecurityMenuDialogPresenter$SecurityMenuDialogResultCallback {
    final /* synthetic */ ChatFragment chatFragment;

    ChatFragment$7(ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public final void onBlockSuccess() {
        // Posting through UIUtils keeps the view changes on the UI thread, whichever thread
        // reports success.
        UIUtils.runOnUIThread(new ChatFragment$7$1(this));
    }

    /**
     * A failed block changes nothing on screen.
     */
    @Override
    public final void onBlockFailed() {
    }

    @Override
    public final void onClearConversationSelected() {
        ChatFragment.clearAllMessages(this.chatFragment);
    }

    @Override
    public final void onDialogClosed() {
        ChatFragment.setSecurityMenuOpen(this.chatFragment, false);
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(false);
    }
}
