/*
 * Click handler for a chat panel's delete option. It passes the captured anchor view, content
 * view, panel data and animate flag to ChatFragment.access$5200, sets keyboardDismissed, and
 * counts a delete_button click.
 */
package com.meldelix.words2.ui.chat;

import android.content.DialogInterface;
import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatFragment$11 implements DialogInterface.OnClickListener {
    final ChatFragment fragment;
    final View anchorView;
    final View contentView;
    final ChatFragment$ChatPanelData panelData;
    final boolean animate;

    ChatFragment$11(ChatFragment fragment, View anchorView, View contentView, ChatFragment$ChatPanelData panelData, boolean animate) {
        this.fragment = fragment;
        this.anchorView = anchorView;
        this.contentView = contentView;
        this.panelData = panelData;
        this.animate = animate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatFragment.access$5200(this.fragment, this.anchorView, this.contentView, this.panelData, this.animate);
        // The dismiss listeners in ChatFragment$13 and ChatFragment$16 skip their access$7500 call
        // and their dismiss count while this flag is true, so a click is not also counted as a
        // dismiss.
        this.fragment.keyboardDismissed = true;
        Words2ZTrackHelper.getInstance().countDeleteMessages("delete_button", "click");
    }
}
