package com.meldelix.words2.chat.ui;

import android.content.Context;

import com.meldelix.words2.common.recyclerview.ViewHolder;

import java.util.Date;

/**
 * Base for the presenters of chat message rows (the player's, the opponent's, cross-promotions).
 * What depends on the whole conversation is asked of the interactor, the chat screen's presenter.
 */
public abstract class BaseChatPresenter extends ChatRecyclerViewPresenter<BaseChatPresenter.Interactor>
        implements BaseChatViewHolder.Presenter {

    /** The conversation around the rows. */
    public interface Interactor {
        void toggleShowStampsForPanel(BaseChatPresenter chatPresenter);

        void resetPreviousContext();

        boolean linksEnabled();

        boolean canGoToGame(long gameID);

        boolean isUsingZConversation();

        boolean isPreviousItemDateTime(BaseChatPresenter presenter);

        boolean isPreviousItemSameType(BaseChatPresenter presenter);

        void onChatGameStampClicked(BaseChatPresenter presenter);

        String getGameStampStringForGameId(long gameID, Date date, Context context);

        void onChatMessageLongClicked(BaseChatPresenter presenter);
    }

    protected final ChatPanelData chatPanelData;

    public BaseChatPresenter(Class<? extends ViewHolder> viewHolderClass, ChatPanelData data, Interactor interactor) {
        super(viewHolderClass, data);
        this.chatPanelData = data;
        setInteractor(interactor);
    }

    @Override
    public ChatPanelData getChatPanelData() {
        return chatPanelData;
    }

    @Override
    public boolean linksEnabled() {
        return getInteractor().linksEnabled();
    }

    /** A tap shows or hides the row's game stamp. */
    @Override
    public void onChatItemClicked() {
        getInteractor().toggleShowStampsForPanel(this);
    }

    @Override
    public void onChatItemLongClicked() {
        getInteractor().onChatMessageLongClicked(this);
    }

    @Override
    public void onGameStampClicked() {
        if (getInteractor().canGoToGame(chatPanelData.getGWFGameId())) {
            getInteractor().onChatGameStampClicked(this);
        }
    }

    @Override
    public String getGameStampText() {
        return getInteractor().getGameStampStringForGameId(chatPanelData.getGWFGameId(), chatPanelData.getDate(), context);
    }
}
