/*
 * Click handler for the image of an Xpromo row that has an install link. It counts the click for
 * tracking, but only when someone other than the current user sent the message. It then hands the
 * install link to the adapter's listener.
 */
package com.meldelix.words2.ui.chat;

import android.view.View;

import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class ChatAdapter$2 implements View.OnClickListener {
    final ChatAdapter adapter;

    final long senderZid;

    final String stickerId;

    final String installLinkUrl;

    ChatAdapter$2(ChatAdapter adapter, long senderZid, String stickerId, String installLinkUrl) {
        this.adapter = adapter;
        this.senderZid = senderZid;
        this.stickerId = stickerId;
        this.installLinkUrl = installLinkUrl;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Clicks on your own message are not counted; the check compares the sender id with
            // the signed-in user's account id.
            if (Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId() != senderZid) {
                Words2ZTrackHelper.getInstance().countChatXpromoMessageClick(senderZid, stickerId);
            }
        } catch (UserNotFoundException e) {
            // Without a current user the click is not tracked
        }

        // The listener is told even when tracking was skipped or the user lookup failed.
        if (adapter.listener != null) {
            adapter.listener.onChatMessageXpromoImageClicked(installLinkUrl);
        }
    }
}
