/*
 * Handles taps on a cross-promotion chat item: when the item has an install link, it logs an
 * analytics click unless the current user sent the item, then opens the link in whatever app
 * handles the URL.
 */
package com.meldelix.words2.chat.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public class XPromoPresenter extends BaseChatPresenter {
    public XPromoPresenter(ChatPanelData data, Interactor interactor) {
        super(XPromoViewHolder.class, data, interactor);
    }

    @Override
    public void onChatItemClicked() {
        String url = chatPanelData.getInstallLinkUrl();
        if (!TextUtils.isEmpty(url)) {
            try {
                // Clicks on one's own promo are not counted; a missing user is ignored and the
                // link still opens.
                if (Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId() != chatPanelData.getZSenderZid()) {
                    Words2ZTrackHelper.getInstance().countChatXpromoMessageClick(chatPanelData.getZSenderZid(),
                            getStickerFileName(chatPanelData.getStickerUrl()));
                }
            } catch (UserNotFoundException e) {
                // we should never reach this, we must be logged in
            }
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        }
    }

    @Override
    public boolean shouldAdjustPadding() {
        return false;
    }

    @Override
    public int getPanelResource() {
        return 0;
    }

    @Override
    public int getTextColor() {
        return 0;
    }

    // last path segment of the sticker url, or null if there is none
    private String getStickerFileName(String stickerImageUrl) {
        if (TextUtils.isEmpty(stickerImageUrl)) {
            return null;
        }
        // Example: "a/b/c.png" gives "c.png"; split drops trailing empty strings, so "a/b/" gives
        // "b", and a string of only slashes gives an empty array, hence the length check.
        String[] parts = stickerImageUrl.split("/");
        return parts.length > 0 ? parts[parts.length - 1] : null;
    }
}
