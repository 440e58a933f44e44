/*
 * Receives the results of the security menu dialog for the chat screen. Block success and the mute
 * and unmute results are each posted with UIUtils.runOnUIThread before they touch the fragment.
 * Clearing the conversation and closing the dialog call the fragment directly on the calling
 * thread. A failed block does nothing, and mute and unmute failures share one error message.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;

final class ChatFragment$8 implements SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback {
    final ChatFragment this$0;

    ChatFragment$8(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void onBlockSuccess() {
        UIUtils.runOnUIThread(new Runnable() {
            @Override
            public final void run() {
                ChatFragment.handleUserBlocked(ChatFragment$8.this.this$0, true);
            }
        });
    }

    @Override
    public final void onMuteSuccess() {
        // A successful mute only redraws the UI, while a successful unmute also updates the cached
        // conversation info first.
        UIUtils.runOnUIThread(() -> refreshAfterMute());
    }

    private void refreshAfterMute() {
        this.this$0.refreshUI(true);
    }

    @Override
    public final void onMuteFailed() {
        UIUtils.runOnUIThread(() -> handleMuteFailed());
    }

    private void handleMuteFailed() {
        ChatFragment.showMuteError(this.this$0);
    }

    @Override
    public final void onUnmuteSuccess() {
        UIUtils.runOnUIThread(() -> refreshAfterUnmute());
    }

    private void refreshAfterUnmute() {
        // The cache is updated before refreshUI, so the redraw shows the unmuted state.
        this.this$0.updateCachedConversationInfo();
        this.this$0.refreshUI(true);
    }

    @Override
    public final void onUnmuteFailed() {
        UIUtils.runOnUIThread(() -> handleUnmuteFailed());
    }

    private void handleUnmuteFailed() {
        ChatFragment.showMuteError(this.this$0);
    }

    @Override
    public final void onBlockFailed() {
    }

    @Override
    public final void onClearConversationSelected() {
        ChatFragment.handleClearConversationSelected(this.this$0);
    }

    @Override
    public final void onDialogClosed() {
        // The showing flag is cleared and the menu is counted as closed every time the dialog
        // closes, whatever result came before.
        ChatFragment.setSecurityMenuShowing(this.this$0, false);
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(false);
    }
}
