/*
 * Binds one discover player row. The constructor inflates the row layout and prepares a shared
 * avatar builder; bindPresenterData then pulls text, visibility, colour, font and width from the
 * Presenter and loads the avatar after a short delay through a Handler. Both click targets check
 * one static timestamp, so taps are throttled across all rows, and onRecycled cancels any pending
 * avatar load.
 */
package com.meldelix.words2.discover.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryViewHolder extends ViewHolder<DiscoverEntryViewHolder.Presenter> {
    /**
     * Wait in milliseconds between binding and loading the real avatar.
     */
    private static final long AVATAR_LOAD_DELAY = 300L;
    private static final long CLICK_DELAY = 500L;
    /**
     * Static, so a tap on any row blocks taps on every row for CLICK_DELAY. Example: a tap at
     * 10000 ms stores 10000; a tap anywhere at 10300 ms gives 300 < 500 and is ignored.
     */
    private static long sLastOnClickTime;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the holder.
     */
    private Handler mAvatarLoadHandler = new Handler();
    private Runnable mLoadAvatarRunnable;
    /**
     * Reused for every bind; values set on it stay in place until a later bind overwrites them.
     */
    private AvatarViewData.Builder mAvatarViewBuilder;
    private AvatarViewData mAvatarViewData;

    @BindView(R.id.avatarview)
    AvatarView mAvatarView;

    @BindView(R.id.textview_discover_entry_username)
    TextView mPlayerName;

    @BindView(R.id.textview_discover_entry_subtitle)
    TextView mSubTitle;

    /**
     * Optional in the layout; when it is absent, colour and font go to the subtitle instead.
     */
    @BindView(R.id.textview_discover_entry_description)
    @Nullable
    TextView mDescription;

    @BindView(R.id.button_discover_entry_cta)
    Button mCTAButton;

    public DiscoverEntryViewHolder(ViewGroup parent) {
        super(parent, R.layout.discover_new_gamelist_player_entry);
        // Reads the field when it runs, so it loads whatever data the latest bind stored.
        mLoadAvatarRunnable = () -> mAvatarView.loadAvatar(mAvatarViewData);

        int avatarWidth = getContext().getResources().getDimensionPixelSize(R.dimen.discover_cell_profile_picture_size);
        mAvatarViewBuilder = AvatarViewData.builder()
                .avatarResource(R.drawable.discover_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.discover_avatar_background)
                .avatarWidth(avatarWidth)
                .avatarHeight(avatarWidth)
                .letterTextSizeRes(R.dimen.avatar_letter_size_50)
                .avatarPadding(Words2UXMetrics.fiveDp)
                .presenceMarginLeftRes(R.dimen.discover_presence_left_margin)
                .presenceMarginTopRes(R.dimen.discover_presence_top_margin)
                .avatarDimOnTouch(true);
        // Shows the background-only avatar before any user data is bound.
        mAvatarView.loadAvatar(mAvatarViewBuilder.build());
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForPresenter();
    }

    private void setupForPresenter() {
        // Assumes the item already has layout params; only the width is replaced.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();

        params.width = mPresenter.getEntryWidthInPixels();
        itemView.setLayoutParams(params);

        // setup inner item
        mAvatarViewData = mAvatarViewBuilder
                .userId(mPresenter.getOpponentId())
                .avatarUrl(mPresenter.getProfilePicUrl())
                .presenceMarginLeftRes(R.dimen.discover_presence_left_margin)
                .presenceMarginTopRes(R.dimen.discover_presence_top_margin)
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
            mSubTitle.setTextColor(mPresenter.getSubtitleColor());
            mSubTitle.setTypeface(mPresenter.getSubtitleFont());
        }

        mCTAButton.setText(mPresenter.getCTAButtonText());
        mCTAButton.setVisibility(mPresenter.getCTAButtonVisibility());

        // Runs last so the delayed load uses the mAvatarViewData built above.
        setupAvatar();
    }

    private void setupAvatar() {
        // Cancels any load in progress before scheduling the delayed one.
        mAvatarView.cancelAvatarLoad();
        mAvatarLoadHandler.postDelayed(mLoadAvatarRunnable, AVATAR_LOAD_DELAY);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // Removing the pending runnable keeps a recycled holder from loading an avatar after it
        // has left the screen.
        mAvatarLoadHandler.removeCallbacks(mLoadAvatarRunnable);
        mAvatarView.cancelAvatarLoad();
    }

    @OnClick(R.id.layout_discover_player_entry)
    public void onPlayerImageClicked(View view) {
        // Only trigger if a certain amount of time has elapsed.
        if (SystemClock.elapsedRealtime() - sLastOnClickTime < CLICK_DELAY)
            return;

        // The timestamp is stored before the presenter runs, so a second tap during handling is
        // already throttled.
        sLastOnClickTime = SystemClock.elapsedRealtime();
        mPresenter.onProfileClicked();
    }

    @OnClick(R.id.button_discover_entry_cta)
    public void onCTAButtonClicked(View view) {
        // Only trigger if a certain amount of time has elapsed.
        if (SystemClock.elapsedRealtime() - sLastOnClickTime < CLICK_DELAY)
            return;

        sLastOnClickTime = SystemClock.elapsedRealtime();
        mPresenter.onCTAClicked();
    }

    /**
     * Data source for the row; each getter is called during every bind, and the two click methods
     * are reached only through the throttled tap handlers.
     */
    public interface Presenter {
        String getTitle();
        int getPresenceVisibility();
        int getTitleVisibility();
        String getSubtitle();
        String getDescription();
        int getSubtitleColor();
        Typeface getSubtitleFont();
        int getSubtitleVisibility();
        String getCTAButtonText();
        int getCTAButtonVisibility();
        String getOpponentInitial();
        long getOpponentId();
        String getProfilePicUrl();
        int getEntryWidthInPixels();

        void onProfileClicked();
        void onCTAClicked();
    }
}
