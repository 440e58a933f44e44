package com.meldelix.words2.chat.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

/**
 * Base for chat message rows: a text bubble, an image (sticker) and, when the row is expanded, the
 * game stamp under it. A tap expands or collapses the row, a long tap opens the message's actions
 * and a tap on the stamp goes to its game.
 */
public abstract class BaseChatViewHolder extends ViewHolder<BaseChatViewHolder.Presenter> {

    /** What a chat row shows and what its taps do. */
    public interface Presenter {
        ChatPanelData getChatPanelData();

        boolean linksEnabled();

        int getTextColor();

        int getPanelResource();

        boolean shouldAdjustPadding();

        void onChatItemClicked();

        void onChatItemLongClicked();

        void onGameStampClicked();

        String getGameStampText();
    }

    protected TextView mMessage;
    protected ImageView mImage;
    protected TextView mGameStamp;

    BaseChatViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        super(parent, layoutResId);
    }

    @Override
    protected void bind() {
        super.bind();
        // Views are looked up once per holder. A layout without one of them leaves that field
        // null; only the stamp is checked for it below.
        mMessage = (TextView) itemView.findViewById(R.id.chat_view_list_item_message);
        mImage = (ImageView) itemView.findViewById(R.id.chat_view_list_item_image);
        mGameStamp = (TextView) itemView.findViewById(R.id.chat_section_entry_gamestamp);
    }

    @Override
    public void bindPresenterData(final Presenter presenter) {
        super.bindPresenterData(presenter);
        // Listeners are set again on every bind and replace those of the presenter the reused row
        // had before.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onChatItemClicked();
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                presenter.onChatItemLongClicked();
                // Returning true consumes the long press, so the plain click does not fire as
                // well.
                return true;
            }
        });
        // Only layouts that have a stamp view show a stamp.
        if (mGameStamp != null) {
            // The stamp text is asked for only on expanded rows; a null text also hides the view.
            String stamp = presenter.getChatPanelData().getShowGameStamp() ? presenter.getGameStampText() : null;
            mGameStamp.setVisibility(stamp == null ? View.GONE : View.VISIBLE);
            mGameStamp.setText(stamp);
            mGameStamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.onGameStampClicked();
                }
            });
        }
    }
}
