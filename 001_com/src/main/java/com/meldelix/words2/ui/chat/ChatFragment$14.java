/*
 * Dialog button listener whose only action is to call ChatFragment.access$7500 with false, the
 * same call the dismiss listeners make.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;

final class ChatFragment$14 implements DialogInterface.OnClickListener {
    final ChatFragment fragment;

    ChatFragment$14(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatFragment.access$7500(this.fragment, false);
    }
}
