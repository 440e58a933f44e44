/*
 * Contract the chat screen implements for its presenter, extending ChatFragmentView. It covers the
 * message list (adding, removing, looking up and scrolling items), the input field and send
 * button, the soft and sticker keyboards with their first-run instruction, banners, progress and
 * error display, and the header.
 */
package com.meldelix.words2.chat.ui;

import android.os.IBinder;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldelix.words2.user.data.User;

import java.util.List;

public interface NewChatFragmentView extends ChatFragmentView {
    IBinder getWindowToken();
    int getChatOverlayVisibility();
    void removeAllItems();
    /**
     * Takes the presenters to show, together with the current game score.
     */
    void addPresentersAndNotify(List<ChatRecyclerViewPresenter> presenters, int currentGameScore);
    void showProgress();
    void hideProgress();
    void closeZChatBanner();
    void setZChatBannerVisibility(int visibility);
    String getTrimmedChatMessage();
    void setChatText(String text);
    void setSendButtonEnabled(boolean enable);
    void setStickersIconVisibility(int visibility);
    void showJoinFailDialog();
    void showStickersKeyboard();
    void hideSoftKeyboard();
    void startStickersFTUE(ChatFragmentPresenter presenter);
    void hideStickersKeyboard();
    void showErrorMessage(String title, String subtitle);
    void updateStickersFTUEInstruction();
    void closeGWFBanner();
    void showZChatBanner();
    void smoothScrollToBottom();
    /**
     * Removal comes in two forms: this one takes both the presenter and its position, while
     * removeItemAndPrevious takes only the presenter.
     */
    void removeItem(ChatRecyclerViewPresenter presenter, int position);
    void removeItemAndPrevious(ChatRecyclerViewPresenter presenter);
    void setPresenters(List<ChatPanelData> presenters);
    void refreshUI(boolean isItemSame);
    void showGWFBanner();
    /**
     * These two take BaseChatPresenter, while the other item methods take
     * ChatRecyclerViewPresenter.
     */
    void handleDataChange(BaseChatPresenter presenter);
    ChatRecyclerViewPresenter getPresenter(int position);
    View getChildAt(int position);
    int getIndexOfPresenter(BaseChatPresenter presenter);
    void clearFTUE();
    int getVisibleItemCount();
    int getTotalItemCount();
    int findFirstVisibleItemPosition();
    void scrollToPositionWithOffset(int position, int offset);
    boolean isListAtBottom();
    void setInvitationMessageVisibility(int visibility);
    boolean containsItem(ChatRecyclerViewPresenter presenter);
    void updateHeader(@NonNull User user, String userNameStr);
    void onDelayedChatBackClicked();
}
