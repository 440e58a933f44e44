/*
 * Styles the current user's chat bubbles: right-side text color, a right bubble drawable that gets
 * pressed states when message deletion is enabled, and a padding adjustment when the previous item
 * is of the same type.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

public class YourChatPresenter extends BaseChatPresenter {
    public YourChatPresenter(ChatPanelData data, Interactor interactor) {
        super(YourChatViewHolder.class, data, interactor);
    }

    @Override
    public int getTextColor() {
        return R.color.chat_text_right_color;
    }

    @Override
    public boolean shouldAdjustPadding() {
        return getInteractor().isPreviousItemSameType(this);
    }

    @Override
    public int getPanelResource() {
        if (!Words2Config.isDeleteMessagesEnabled()) {
            return R.drawable.chat_bubble_right;
        }
        return R.drawable.chat_bubble_right_states;
    }
}
