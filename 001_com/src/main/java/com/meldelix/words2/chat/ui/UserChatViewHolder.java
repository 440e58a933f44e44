/*
 * Fills a user chat bubble for a bound chat item: either a sticker image that is available
 * locally, or a text message whose color, background and link handling come from the presenter.
 * Subclasses only choose the layout, so both sides of the chat share this bind logic.
 */
package com.meldelix.words2.chat.ui;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public abstract class UserChatViewHolder extends BaseChatViewHolder {
    UserChatViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        super(parent, layoutResId);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        ChatPanelData chatPanelData = presenter.getChatPanelData();
        String stickerUrlStr = chatPanelData.getStickerUrl();
        // A sticker is shown only when its URL is non-empty and the stickers manager has it
        // locally; an empty URL means a plain text message.
        boolean showSticker = !TextUtils.isEmpty(stickerUrlStr) &&
                W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrlStr);
        if (showSticker) {
            mImage.setImageDrawable(W2ComponentProvider.get().provideStickersManager().getSelectorForStickerUrl(stickerUrlStr));
            mImage.setVisibility(View.VISIBLE);
            mMessage.setVisibility(View.GONE);
        } else {
            mImage.setVisibility(View.GONE);
            mMessage.setVisibility(View.VISIBLE);
            // a sticker that is not available locally is shown as placeholder text
            String messageText = !TextUtils.isEmpty(stickerUrlStr) && !W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrlStr) ?
                    getContext().getResources().getString(R.string.stickers_no_image) :
                    chatPanelData.getChatMessage();
            if (mPresenter.linksEnabled()) {
                // The text is HTML-encoded before link markers are added, so characters such as <
                // typed by the user show literally, and only the markup added afterwards is parsed
                // by Html.fromHtml.
                messageText = UIUtils.parseAndAddMarkersForWebLinks(TextUtils.htmlEncode(messageText));
                Spanned spanMessage = Html.fromHtml(messageText);
                mMessage.setText(spanMessage);
            } else {
                mMessage.setText(messageText);
            }

            //Set the text color based on if the user or opponent is the author
            mMessage.setTextColor(getContext().getResources().getColorStateList(mPresenter.getTextColor()));
            //set the background of the message bubble
            UIUtils.setBackground(mMessage, getContext().getResources().getDrawable(mPresenter.getPanelResource()));

            if (mPresenter.linksEnabled()) {
                // Without this movement method the link spans would not respond to taps.
                mMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
