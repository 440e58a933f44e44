/*
 * Presenter for a message row from the other player. It fixes the text colour, picks the bubble
 * drawable based on a config flag, and asks its interactor about the row above to decide on
 * padding.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf2.free.R;

public class TheirChatPresenter extends BaseChatPresenter {

    public TheirChatPresenter(ChatPanelData data, Interactor interactor) {
        super(TheirChatViewHolder.class, data, interactor);

    }

    @Override
    public int getTextColor() {
        return R.color.chat_text_left_color;
    }

    /**
     * Returns the plain left bubble when message deletion is off and the stateful bubble when it
     * is on.
     */
    @Override
    public int getPanelResource() {
        if (!Words2Config.isDeleteMessagesEnabled()) {
            return R.drawable.chat_bubble_left;
        }
        return R.drawable.chat_bubble_left_states;
    }

    /**
     * True when the previous row has the same type, as judged by the interactor.
     */
    @Override
    public boolean shouldAdjustPadding() {
        boolean result = getInteractor().isPreviousItemSameType(this);
        return result;
    }
}
