/*
 * Draws the head-up display row from an AchievementHudViewHolder.Presenter. bindPresenter reads
 * avatar, coins and progress from the presenter, sets visibility and click handling by header
 * type, then either posts a delayed pop-in of the greeting or sets it directly. It ends by calling
 * onFinishBinding, which shortens the delay used on the next bind. The getPage methods expose the
 * progress bar's page icon geometry in the coordinates of the holder's content, by adding the
 * offsets of each nested view.
 */
package com.meldelix.wwf3.hud;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.hud.ui.HeaderType;

public class AchievementHudViewHolder extends ViewHolder<AchievementHudViewHolder.Presenter> {

    @BindView(R.id.hud_container)
    RelativeLayout mContainer;
    @BindView(R.id.hud_avatar)
    AvatarView mAvatarView;
    @BindView(R.id.hud_avatar_background)
    FrameLayout mAvatarBackground;
    @BindView(R.id.hud_primary_text)
    TextView mPrimaryText;
    @BindView(R.id.hud_coin_amount)
    TextView mCoinAmount;
    @BindView(R.id.badge_count)
    TextView mBadgeCount;
    /**
     * Protected rather than package-private, unlike the other bound views.
     */
    @BindView(R.id.achievements_hud_progress_bar)
    protected W3AchievementProgressBar mProgressBar;
    @BindView(R.id.hud_store_container)
    View mStoreContainer;
    @BindView(R.id.achievements_hud_content_container)
    ViewGroup mContentContainer;
    @BindView(R.id.back_button)
    ImageView mBackButton;

    public AchievementHudViewHolder(final ViewGroup parent) {
        super(parent, R.layout.achievements_hud_view_holder);
    }

    /**
     * The rest of the method reads mPresenter, not the parameter, so the super call stays first.
     */
    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);
        mAvatarView.loadAvatar(mPresenter.getAvatarData());
        mCoinAmount.setText(mPresenter.getCoinAmount());
        // Runs before shouldPlayAnimation below, so the progress bar still sees the armed
        // animation flag before it is cleared.
        updateProgressBar();
        setCoinVisibility(mPresenter.shouldShowCoinAmount());
        setAvatarBackgroundDrawable();
        // Only the games list header gets click handling and a badge; the two achievement headers
        // hide the badge and store container whatever setCoinVisibility chose.
        switch (mPresenter.getHeaderType()) {
            case GAMESLIST_HEADER:
                enableHudClickListener();
                enableCoinClickListener();
                updateBadgeCount();
                mBackButton.setVisibility(View.GONE);
                break;
            case ACHIEVEMENT_SCREEN_HEADER:
                mBackButton.setVisibility(View.VISIBLE);
                mBadgeCount.setVisibility(View.GONE);
                mStoreContainer.setVisibility(View.GONE);
                break;
            case ACHIEVEMENT_COMPLETE_DROPDOWN:
                mBackButton.setVisibility(View.GONE);
                mBadgeCount.setVisibility(View.GONE);
                mStoreContainer.setVisibility(View.GONE);
                break;
        }

        // shouldPlayAnimation is evaluated first and clears the flag even for the complete
        // dropdown, where the greeting is then set at once. The Handler posts to the current
        // thread's looper after 3500 ms on the first bind or 500 ms afterwards.
        if (mPresenter.shouldPlayAnimation() && (mPresenter.getHeaderType() != HeaderType.ACHIEVEMENT_COMPLETE_DROPDOWN)) {
            // Delay the primary text animation by the presenter's delay
            new Handler().postDelayed(this::animatePrimaryText, mPresenter.getAnimationDelay());
        } else {
            mPrimaryText.setText(mPresenter.getPrimaryText());
        }

        // Must follow getAnimationDelay, so the first bind still gets the long delay.
        mPresenter.onFinishBinding();
    }

    public int getPageWidth() {
        return mProgressBar.getPageWidth();
    }

    public int getPageHeight() {
        return mProgressBar.getPageHeight();
    }

    /**
     * Sums the container's x, the bar's x within the container and the icon's x within the bar;
     * for example 16 + 40 + 12 gives 68.
     */
    public float getPageIconX() {
        return mContentContainer.getX() + mProgressBar.getX() + mProgressBar.getPageIconX();
    }

    public float getPageIconY() {
        return mContentContainer.getY() + mProgressBar.getY() + mProgressBar.getPageIconY();
    }

    /**
     * Level is set before progress; the animated path also passes the finish listener and the
     * initial-bar flag from the presenter.
     */
    private void updateProgressBar() {
        mProgressBar.setLevel(mPresenter.getLevel());
        if (mPresenter.shouldProgressBarAnimate()) {
            mProgressBar.setProgress(mPresenter.getXpForCurrentLevel(), mPresenter.getXpGoal(), mPresenter.getProgressBarListener(), mPresenter.isInitialProgressBar());
        } else {
            mProgressBar.setProgressWithoutAnimation(mPresenter.getXpForCurrentLevel(), mPresenter.getXpGoal());
        }
    }

    /**
     * Only the games list header is affected here; the other headers hide the store container in
     * bindPresenter's switch.
     */
    private void setCoinVisibility(boolean shouldShowCoinAmount) {
        if (mPresenter.getHeaderType().equals(HeaderType.GAMESLIST_HEADER)) {
            mStoreContainer.setVisibility(shouldShowCoinAmount ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The circular background is drawn only when the avatar shows no profile frame, since the
     * frame already surrounds the picture.
     */
    private void setAvatarBackgroundDrawable() {
        mAvatarBackground.setBackground(mPresenter.getAvatarData().shouldShowProfileFrame()
                                        ? null
                                        : getContext().getResources().getDrawable(R.drawable.avatar_circle));
    }

    private void enableHudClickListener() {
        mContainer.setOnClickListener(view -> mPresenter.onHUDClick());
    }

    private void enableCoinClickListener() {
        mStoreContainer.setOnClickListener(view -> mPresenter.onStoreClick());
    }

    /**
     * A count of zero or below hides the badge instead of showing "0".
     */
    private void updateBadgeCount() {
        int badgeCount = mPresenter.getBadgeCount();

        if (badgeCount > 0) {
            mBadgeCount.setText(Integer.toString(badgeCount));
            mBadgeCount.setVisibility(View.VISIBLE);
        } else {
            mBadgeCount.setVisibility(View.GONE);
        }
    }

    /**
     * The greeting text is read when the delayed call runs, not when it was posted, so a user
     * loaded meanwhile is shown.
     */
    private void animatePrimaryText() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in_slow);
        mPrimaryText.setText(mPresenter.getPrimaryText());
        mPrimaryText.setVisibility(View.VISIBLE);
        mPrimaryText.startAnimation(animation);
    }


    /**
     * Bound through ButterKnife; the presenter forwards it to its interactor.
     */
    @OnClick(R.id.back_button)
    public void onBackButtonClicked() {
        mPresenter.backButtonClicked();
    }

    /**
     * Contract the holder reads on every bind; AchievementHudPresenter implements it.
     */
    public interface Presenter {
        AvatarViewData getAvatarData();

        String getPrimaryText();

        String getCoinAmount();

        int getBadgeCount();

        void backButtonClicked();

        boolean shouldPlayAnimation();

        int getAnimationDelay();

        long getLevel();

        W3AchievementProgressBar.Listener getProgressBarListener();

        boolean shouldShowCoinAmount();

        void onStoreClick();

        void onHUDClick();

        void onFinishBinding();

        HeaderType getHeaderType();

        Long getXpGoal();

        Long getXpForCurrentLevel();

        boolean isInitialProgressBar();

        boolean shouldProgressBarAnimate();
    }
}
