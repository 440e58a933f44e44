/*
 * Runnable that asks the host activity to go back, but only when the fragment still has an
 * activity, that activity is not finishing, and the fragment is added.
 */
package com.meldelix.words2.chat.ui;

import android.app.Activity;

final class ChatFragment$11 implements Runnable {
    final ChatFragment this$0;

    ChatFragment$11(ChatFragment chatFragment) {
        this.this$0 = chatFragment;
    }

    @Override
    public final void run() {
        Activity activity = this.this$0.getActivity();
        // All three checks are needed because the runnable may run after the fragment has been
        // detached or its activity has started to close.
        if (activity != null && !activity.isFinishing() && this.this$0.isAdded()) {
            activity.onBackPressed();
        }
    }
}
