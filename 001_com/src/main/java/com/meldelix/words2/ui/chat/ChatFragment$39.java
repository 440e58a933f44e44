/*
 * Click handler that toggles the stickers keyboard. When the keyboard is not showing, it counts
 * the click and calls ChatFragment.access$7400; when it is showing, it hides it.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$39 implements View.OnClickListener {
    final ChatFragment fragment;

    ChatFragment$39(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // stickersKeyboardShowing decides the branch, so the click is counted only on the opening
        // path.
        if(!this.fragment.stickersKeyboardShowing) {
            Words2ZTrackHelper.getInstance().countStickersKeyboardClicked();
            ChatFragment.access$7400(this.fragment);
        } else {
            this.fragment.hideStickersKeyboard();
        }

    }
}
