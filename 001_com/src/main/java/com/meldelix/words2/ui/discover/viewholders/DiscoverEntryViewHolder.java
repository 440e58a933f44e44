/*
 * Binds one discover entry: the row width, avatar, title, subtitle, optional description and
 * call-to-action button all come from a presenter on each bind. A builder set up once in the
 * constructor keeps the fixed avatar styling, and each bind adds the opponent's id, picture,
 * presence and initial before building the data the avatar view loads. The picture load is
 * deferred by 300 ms through a handler, and recycling removes that pending load and cancels any
 * running one. Profile and button clicks go back to the presenter, throttled by a click time
 * shared by every entry.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.AvatarViewData$Builder;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryViewHolder extends ViewHolder<DiscoverEntryViewHolder$Presenter> {

    /**
     * Minimum gap in milliseconds between two accepted clicks on any entry.
     */
    private static final long CLICK_DELAY = 500;
    private static final long AVATAR_LOAD_DELAY = 300;

    /**
     * Static, so one accepted click blocks clicks on every entry for CLICK_DELAY: with a click
     * accepted at elapsedRealtime 10,000, a click on another entry at 10,300 is dropped (300 <
     * 500) and one at 10,500 is accepted.
     */
    private static long sLastOnClickTime = 0;

    @BindView(R.id.avatarview)
    AvatarView mAvatarView;

    @BindView(R.id.textview_discover_entry_username)
    TextView mPlayerName;

    @BindView(R.id.textview_discover_entry_subtitle)
    TextView mSubTitle;

    @Nullable
    @BindView(R.id.textview_discover_entry_description)
    TextView mDescription;

    @BindView(R.id.button_discover_entry_cta)
    Button mCTAButton;

    private Handler mAvatarLoadHandler = new Handler();
    /**
     * Kept as one instance so that removeCallbacks in onRecycled can find the runnable posted by
     * setupAvatar.
     */
    private Runnable mLoadAvatarRunnable = () -> loadDelayedAvatar(DiscoverEntryViewHolder.this);
    private AvatarViewData mAvatarViewData;
    private AvatarViewData$Builder mAvatarViewBuilder;

    public DiscoverEntryViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_new_gamelist_player_entry);
        int profilePictureSize = getContext().getResources().getDimensionPixelSize(R.dimen.discover_cell_profile_picture_size);
        mAvatarViewBuilder = AvatarViewData.builder()
                .avatarResource(R.drawable.discover_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.discover_avatar_background)
                .avatarWidth(profilePictureSize)
                .avatarHeight(profilePictureSize)
                .letterTextSizeRes(R.dimen.avatar_letter_size_50)
                .avatarPadding(Words2UXMetrics.size5dp)
                .presenceMarginLeftRes(R.dimen.discover_presence_margin)
                .presenceMarginTopRes(R.dimen.discover_presence_margin)
                .avatarDimOnTouch(true);
        // Loads the avatar with only the fixed styling, before any presenter data is bound.
        mAvatarView.loadAvatar(mAvatarViewBuilder.build());
    }

    private static void loadDelayedAvatar(DiscoverEntryViewHolder viewHolder) {
        viewHolder.mAvatarView.loadAvatar(viewHolder.mAvatarViewData);
    }

    @Override
    public void bindPresenterData(DiscoverEntryViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForPresenter();
    }

    private void setupForPresenter() {
        ViewGroup.LayoutParams p = itemView.getLayoutParams();
        p.width = mPresenter.getEntryWidthInPixels();
        itemView.setLayoutParams(p);

        // The builder is reused, so the fixed settings from the constructor carry over and these
        // four per-opponent values are set again on every bind.
        mAvatarViewData = mAvatarViewBuilder
                .userId(mPresenter.getOpponentId())
                .avatarUrl(mPresenter.getProfilePicUrl())
                .presenceVisibility(mPresenter.getPresenceVisibility())
                .letterText(mPresenter.getOpponentInitial())
                .build();
        mAvatarView.loadAvatar(mAvatarViewData);

        mPlayerName.setText(mPresenter.getTitle());
        mPlayerName.setVisibility(mPresenter.getTitleVisibility());

        mSubTitle.setText(mPresenter.getSubtitle());
        mSubTitle.setVisibility(mPresenter.getSubtitleVisibility());

        if (mDescription != null) {
            mDescription.setText(mPresenter.getDescription());
            mDescription.setTextColor(mPresenter.getSubtitleColor());
            mDescription.setTypeface(mPresenter.getSubtitleFont());
        } else {
            // without a description view the subtitle takes the subtitle styling
            mSubTitle.setTextColor(mPresenter.getSubtitleColor());
            mSubTitle.setTypeface(mPresenter.getSubtitleFont());
        }

        mCTAButton.setText(mPresenter.getCTAButtonText());
        mCTAButton.setVisibility(mPresenter.getCTAButtonVisibility());

        setupAvatar();
    }

    private void setupAvatar() {
        // Stops the load started above and any earlier one, then loads mAvatarViewData again after
        // AVATAR_LOAD_DELAY ms on the handler's thread.
        mAvatarView.cancelAvatarLoad();
        mAvatarLoadHandler.postDelayed(mLoadAvatarRunnable, AVATAR_LOAD_DELAY);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Drops a delayed load that is still pending, so it cannot load a previous opponent's
        // avatar into the recycled view.
        mAvatarLoadHandler.removeCallbacks(mLoadAvatarRunnable);
        mAvatarView.cancelAvatarLoad();
    }

    @OnClick(R.id.layout_discover_player_entry)
    public void onPlayerImageClicked(View v) {
        if ((SystemClock.elapsedRealtime() - sLastOnClickTime) >= CLICK_DELAY) {
            sLastOnClickTime = SystemClock.elapsedRealtime();
            mPresenter.onProfileClicked();
        }
    }

    @OnClick(R.id.button_discover_entry_cta)
    public void onCTAButtonClicked(View v) {
        if ((SystemClock.elapsedRealtime() - sLastOnClickTime) >= CLICK_DELAY) {
            sLastOnClickTime = SystemClock.elapsedRealtime();
            mPresenter.onCTAClicked();
        }
    }
}
