package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.media.AudioManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.GamePresenter;
import com.meldelix.words2.game.data.Game;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.avatar.ui.AvatarView;

import javax.inject.Inject;

/**
 * Game-list cell for one game: opponent avatar, title and subtitle, score, time of the last move,
 * the fast-play icon, the unread-chat count and one action button (rematch, delete or nudge) that
 * the presenter chooses.
 */
public class GameViewHolder extends ClickableViewHolder<GameViewHolder.Presenter> {

    /**
     * The holder keeps no game state of its own. Every bind reads all of it again from this
     * interface.
     */
    public interface Presenter {
        boolean shouldShowGameboardThumbnail();
        boolean hasFixedWidth();
        int getFixedWidth();
        String getTitle();
        int getTitleColor();
        String getSubtitle();
        String getOpponentInitial();
        int getSubtitleDrawable();
        String getTimestampString();
        int getScoreTextDrawable();
        String getScoreString();
        int getScoreTextColor();
        boolean isFastPlay();
        boolean isSectionYourMove();
        GamePresenter.CellButton getCellButton();
        boolean isSectionResult();
        boolean isActionButtonBottomRight();
        int getTimestampDrawable();
        boolean shouldShowLargeAvatar();
        long getOpponentId();
        String getLastWordPlayed();
        int getLastWordPlayedScore();
        String getProfilePicUrl();
        void onRematchClicked();
        void onNudgeClicked();
        void onDeleteClicked();
        void onCellClicked();
        boolean showFastModeIcon();
        int getAvatarBackgroundRes();
        int getAvatarWidth();
        int getAvatarHeight();
        int getAvatarLetterTextSizeRes();
        boolean getShowNudged();
        String getNumberOfUnreadChatMessagesDisplayString();
        int getSubtitleTextColor();
        boolean shouldShowTimestampTextView();
        int getGameboardThumbnailBackground();
        Game getGame();
    }

    @Inject
    AudioManager mAudioManager;

    @BindView(R.id.avatarview)
    AvatarView mAvatarView;
    @BindView(R.id.textview_common_section_entry_normal_main)
    TextView mTextViewMain;
    @BindView(R.id.imageview_common_section_word_tiles)
    ImageView mImageViewWordTiles;
    @BindView(R.id.textview_common_section_entry_normal_sub)
    TextView mTextViewSubtitle;
    @BindView(R.id.textview_common_section_score)
    TextView mTextViewScore;
    @BindView(R.id.textview_common_section_time)
    TextView mTextViewTimestamp;
    @BindView(R.id.textview_common_section_entry_nudged)
    TextView mTextViewNudged;
    @BindView(R.id.right_button_container)
    ViewGroup mRightButtonContainer;
    @BindView(R.id.right_button_common_section)
    Button mRightButton;
    @BindView(R.id.fastmode_icon)
    ImageView mImageViewFastModeIcon;
    @BindView(R.id.layout_common_section_boardthumb)
    @Nullable
    ViewGroup mBoardThumbnailContainer;
    @BindView(R.id.imageview_common_section_boardthumb)
    @Nullable
    ImageView mBoardThumbnailImageView;
    @BindView(R.id.unread_chats_stub)
    ViewStub mViewStubUnreadChats;

    /** The unread-chat badge, inflated from its stub the first time a game has unread messages. */
    private TextView mUnreadChatsView;

    public GameViewHolder(ViewGroup parent) {
        super(parent, R.layout.common_section_entry_normal);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @OnClick(R.id.right_button_common_section)
    void handleRightButtonClick() {
        // The button is read again at click time instead of being kept from bind, so the click
        // acts on what the presenter returns now. Null means there is no button, and the click is
        // ignored.
        GamePresenter.CellButton button = mPresenter.getCellButton();
        if (button != null) {
            button.handleClick(mPresenter);
        }
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        // Width is only ever set, never restored. A recycled holder bound to a presenter without a
        // fixed width keeps whatever width an earlier bind gave it.
        if (presenter.hasFixedWidth()) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // With no layout params there is nothing to change, so the width stays as inflated.
            if (params != null) {
                params.width = presenter.getFixedWidth();
                itemView.setLayoutParams(params);
            }
        }

        mTextViewMain.setText(presenter.getTitle());
        mTextViewMain.setTextColor(presenter.getTitleColor());

        String subtitle = presenter.getSubtitle();
        // TextUtils.isEmpty is true for both null and "", so either one hides the subtitle. The
        // text is still set, so the view never holds the previous game's subtitle.
        mTextViewSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        mTextViewSubtitle.setText(subtitle);
        mTextViewSubtitle.setTextColor(presenter.getSubtitleTextColor());
        // Resource id 0 means no drawable, so a presenter returns 0 for no icon. Only the left
        // slot is ever used.
        mTextViewSubtitle.setCompoundDrawablesWithIntrinsicBounds(presenter.getSubtitleDrawable(), 0, 0, 0);
        // Only the word-tiles icon depends on the last word. The word itself is not shown by this
        // holder.
        mImageViewWordTiles.setVisibility(TextUtils.isEmpty(presenter.getLastWordPlayed()) ? View.GONE : View.VISIBLE);

        String score = presenter.getScoreString();
        mTextViewScore.setVisibility(TextUtils.isEmpty(score) ? View.GONE : View.VISIBLE);
        mTextViewScore.setText(score);
        mTextViewScore.setTextColor(presenter.getScoreTextColor());
        mTextViewScore.setCompoundDrawablesWithIntrinsicBounds(presenter.getScoreTextDrawable(), 0, 0, 0);

        // Text and drawable are set even while hidden, so showing the timestamp later never
        // reveals a stale value.
        mTextViewTimestamp.setVisibility(presenter.shouldShowTimestampTextView() ? View.VISIBLE : View.GONE);
        mTextViewTimestamp.setText(presenter.getTimestampString());
        mTextViewTimestamp.setCompoundDrawablesWithIntrinsicBounds(presenter.getTimestampDrawable(), 0, 0, 0);

        mTextViewNudged.setVisibility(presenter.getShowNudged() ? View.VISIBLE : View.GONE);
        mImageViewFastModeIcon.setVisibility(presenter.showFastModeIcon() ? View.VISIBLE : View.GONE);

        // Null hides the whole container. Otherwise text, colour and background are all set again,
        // because a recycled holder still carries the last game's button.
        GamePresenter.CellButton button = presenter.getCellButton();
        if (button == null) {
            mRightButtonContainer.setVisibility(View.GONE);
        } else {
            mRightButtonContainer.setVisibility(View.VISIBLE);
            mRightButton.setText(button.textRes);
            mRightButton.setTextColor(button.colorValue);
            mRightButton.setBackgroundResource(button.drawableRes);
        }

        // Layouts without the thumbnail skip this block. The background is only replaced when the
        // thumbnail is shown.
        if (mBoardThumbnailContainer != null) {
            boolean showThumbnail = presenter.shouldShowGameboardThumbnail();
            mBoardThumbnailContainer.setVisibility(showThumbnail ? View.VISIBLE : View.GONE);
            if (showThumbnail && mBoardThumbnailImageView != null) {
                mBoardThumbnailImageView.setBackgroundResource(presenter.getGameboardThumbnailBackground());
            }
        }

        // A ViewStub can be inflated only once, so the inflated view is kept and reused. An empty
        // count never inflates it and only hides a badge that already exists.
        String unreadChats = presenter.getNumberOfUnreadChatMessagesDisplayString();
        if (!TextUtils.isEmpty(unreadChats)) {
            if (mUnreadChatsView == null) {
                mUnreadChatsView = (TextView) mViewStubUnreadChats.inflate();
            }
            mUnreadChatsView.setVisibility(View.VISIBLE);
            mUnreadChatsView.setText(unreadChats);
        } else if (mUnreadChatsView != null) {
            mUnreadChatsView.setVisibility(View.GONE);
        }

        AvatarViewData viewData = AvatarViewData.builder()
                .avatarDefaultLoadingResource(presenter.getAvatarBackgroundRes())
                .avatarWidth(presenter.getAvatarWidth())
                .avatarHeight(presenter.getAvatarHeight())
                .userId(presenter.getOpponentId())
                .avatarUrl(presenter.getProfilePicUrl())
                .letterText(presenter.getOpponentInitial())
                .letterTextSizeRes(presenter.getAvatarLetterTextSizeRes())
                .build();
        // Any load still pending from an earlier bind is cancelled before the new one starts. This
        // keeps a recycled cell from showing the previous opponent's avatar.
        mAvatarView.cancelAvatarLoad();
        mAvatarView.loadAvatar(viewData);
    }
}
