/*
 * Fills one leaderboard row from a presenter: position text, score, optional status line, badge,
 * name, avatar or fixed icon, share button, background and right divider. bindPresenterData runs
 * each setup step in turn, and each step reads the presenter and writes one or two views. Taps on
 * the row, the avatar and the share button are forwarded to the presenter. onRecycled cancels the
 * avatar load before the row is reused. The divider and share button are nullable, may be absent
 * from the layout, and are null-checked before use.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;


import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf2.free.R;

public class LeaderboardViewHolder extends ClickableViewHolder<LeaderboardViewHolder.Presenter>
{
    /**
     * Row model. The colour getters return colour resource ids, and the badge and icon getters use
     * a value of 0 or less to mean none.
     */
    public interface Presenter
    {
        void onSocialShareButton();
        void onAvatarClicked();
        void onCellClicked();

        long getUserId();
        int getRank();
        String getTileInitial();
        String getProfilePicUrl();
        String getTitle();
        String getStatusText();
        String getPositionText();
        String getScore();
        int getBadgeImageResource();

        boolean isCurrentUser();
        boolean canShowProfile();
        Typeface getTitleTypeface();
        Typeface getScoreTypeface();
        int getIconImageResource();
        int getTitleTextColor();
        int getScoreTextColor();

        @DrawableRes
        int getBackgroundResource();
        boolean isFirst();
        boolean isLast();
    }


    @BindView(R.id.imageview_badge)
    protected ImageView mBadgeImageView;

    @BindView(R.id.textview_position)
    protected TextView mPositionTextView;

    @BindView(R.id.avatarview)
    protected AvatarView mAvatarView;

    @BindView(R.id.textview_name)
    protected TextView mNameTextView;

    @BindView(R.id.textview_status)
    protected TextView mStatusTextView;

    @BindView(R.id.textview_score)
    protected TextView mScoreTextView;

    /**
     * Nullable because the binding looks it up with findViewById and may leave it null.
     */
    @BindView(R.id.bottom_cell_separator_right)
    @Nullable
    protected View mBottomRightDivider;

    @BindView(R.id.imageview_share)
    @Nullable
    protected ImageView mButtonSocialShare;

    /**
     * Taps on the whole row arrive through this override and go to onCellClicked.
     */
    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @OnClick(R.id.avatarview)
    protected void onAvatarClicked() {
        mPresenter.onAvatarClicked();
    }

    @OnClick(R.id.imageview_share)
    @Optional
    protected void onSocialShareClicked() {
        mPresenter.onSocialShareButton();
    }

    public LeaderboardViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.leaderboard_item_row);
    }

    @Override
    public void bindPresenterData(Presenter presenterData) {
        super.bindPresenterData(presenterData);
        mPositionTextView.setText(presenterData.getPositionText());
        setupScoreTextView(presenterData);
        setupStatusTextView(presenterData);
        setupBadgeImageView(presenterData);
        setupNameTextView(presenterData);
        setupAvatarAndTile(presenterData);
        setupShareButton(presenterData);

        // Background and dividers are applied after the content views.
        setupBackground(presenterData);
        setupDividers(presenterData);
    }

    private void setupNameTextView(Presenter presenterData) {
        mNameTextView.setText(presenterData.getTitle());
        mNameTextView.setTypeface(presenterData.getTitleTypeface());
        // getTitleTextColor must return a colour resource id, not a packed colour value, because
        // it is resolved through getColor; the same holds for the score colour.
        mNameTextView.setTextColor(itemView.getResources().getColor(presenterData.getTitleTextColor()));
    }
    private void setupScoreTextView(Presenter presenterData) {
        mScoreTextView.setText(presenterData.getScore());
        mScoreTextView.setTypeface(presenterData.getScoreTypeface());
        mScoreTextView.setTextColor(itemView.getResources().getColor(presenterData.getScoreTextColor()));
    }

    private void setupBackground(Presenter presenterData)
    {
        int backgroundResource = presenterData.getBackgroundResource();
        mBaseContainer.setBackgroundResource(backgroundResource);
        // setBackgroundResource can take padding from the drawable, so the padding is reset to
        // zero after it.
        mBaseContainer.setPadding(0,0,0,0);
    }

    private void setupDividers(Presenter presenterData) {
        if (mBottomRightDivider != null) {
            // The last row hides the bottom-right divider, and every other row shows it.
            mBottomRightDivider.setVisibility(presenterData.isLast() ? View.GONE : View.VISIBLE);
        }
    }

    private void setupAvatarAndTile(Presenter presenterData)
    {
        // getDimension returns a float in pixels, and the cast truncates it, e.g. 47.6 becomes 47.
        AvatarViewData.Builder viewDataBuilder = AvatarViewData.builder()
                .avatarDimOnTouch(presenterData.canShowProfile())
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth((int)getContext().getResources().getDimension(R.dimen.leaderboard_item_avatar_width))
                .avatarHeight((int)getContext().getResources().getDimension(R.dimen.leaderboard_item_avatar_height));

        // A positive icon resource takes the place of the user's picture: it is drawn centred at
        // its own size, with no URL and no initial letter. Otherwise the row shows the profile
        // picture scaled to fit, with the user id and initial letter passed along.
        if (presenterData.getIconImageResource() > 0) {
            AvatarViewData viewData = viewDataBuilder.avatarScaleType(ImageView.ScaleType.CENTER)
                    .avatarUrl(null)
                    .avatarResource(presenterData.getIconImageResource())
                    .letterVisibility(View.GONE)
                    .build();
            // The avatar load on this view is cancelled before the fixed icon is loaded.
            mAvatarView.cancelAvatarLoad();
            mAvatarView.loadAvatar(viewData);
        } else {
            AvatarViewData viewData = viewDataBuilder.avatarScaleType(ImageView.ScaleType.FIT_CENTER)
                    .userId(presenterData.getUserId())
                    .letterText(presenterData.getTileInitial())
                    .avatarUrl(presenterData.getProfilePicUrl())
                    .build();
            mAvatarView.loadAvatar(viewData);
        }
    }

    private void setupBadgeImageView(Presenter presenterData)
    {
        int badgeImageResource = presenterData.getBadgeImageResource();
        // INVISIBLE rather than GONE keeps the badge's space, so the other views in the row do not
        // shift when there is no badge.
        mBadgeImageView.setVisibility(badgeImageResource > 0 ? View.VISIBLE : View.INVISIBLE);
        if (badgeImageResource > 0) {
            // The badge is drawn as the view's background, not as its image content.
            mBadgeImageView.setBackgroundResource(badgeImageResource);
        }
    }

    private void setupStatusTextView(Presenter presenterData)
    {
        String statusString = presenterData.getStatusText();
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the status
        // line.
        boolean hasStatusString = !TextUtils.isEmpty(statusString);

        // GONE removes the line's space. When hidden, the old text stays set but is not shown.
        mStatusTextView.setVisibility(hasStatusString ? View.VISIBLE : View.GONE);

        if (hasStatusString) {
            mStatusTextView.setText(statusString);
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        // Cancels the avatar load when the row is recycled, so the reused row starts with no load
        // from its previous binding.
        mAvatarView.cancelAvatarLoad();
    }

    private void setupShareButton(Presenter presenterData) {
        if (mButtonSocialShare != null) {
            // Only the current user's row shows the share button, and every other row hides it
            // with GONE.
            if (presenterData.isCurrentUser()) {
                mButtonSocialShare.setVisibility(View.VISIBLE);
            } else {
                mButtonSocialShare.setVisibility(View.GONE);
            }
        }
    }
}
