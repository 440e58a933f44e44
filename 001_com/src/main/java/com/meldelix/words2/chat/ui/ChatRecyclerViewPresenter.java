/*
 * Base for chat list presenters: passes the view-holder class up to RecyclerViewPresenter and
 * keeps the row's ChatPanelData.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

public abstract class ChatRecyclerViewPresenter<T> extends RecyclerViewPresenter<T> {
    protected ChatPanelData panelData;

    public ChatRecyclerViewPresenter(Class<? extends ViewHolder> viewHolderClazz, ChatPanelData data) {
        super(viewHolderClazz);
        panelData = data;
    }

    public ChatPanelData getData() {
        return panelData;
    }

    /**
     * Reads through panelData, so a presenter built with null data throws here.
     */
    public ChatPanelType getType() {
        return panelData.getChatPanelType();
    }
}
