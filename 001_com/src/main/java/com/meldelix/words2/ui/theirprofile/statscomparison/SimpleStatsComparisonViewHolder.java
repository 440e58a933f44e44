/*
 * Binds one stats-comparison row. It reads the presenter's data, shows or hides both avatars, and
 * loads them from user profile fields. It counts both values up from 0 with their own animators
 * and applies the title text and sizes from resource ids. The static updateValueText runs on each
 * animation frame and writes into the text view picked by a boolean flag. The secondary title is
 * changed only when its value is not the unset marker and that view is already visible.
 */
package com.meldelix.words2.ui.theirprofile.statscomparison;


import com.meldelix.words2.theirprofile.ui.SimpleStatsComparisonData;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.ListenerLambdaFactory;
import com.meldelix.wwf2.free.R;

import java.text.DecimalFormat;

public class SimpleStatsComparisonViewHolder extends ViewHolder<SimpleStatsComparisonViewHolder.Presenter> {

    /**
     * Groups thousands with no fraction digits, so 1234567 becomes "1,234,567" under a locale that
     * uses commas as the grouping separator.
     */
    private static final DecimalFormat DECIMAL_FORMAT_STATS = new DecimalFormat("#,###,###,###");

    /**
     * Length of each count-up in milliseconds.
     */
    private static final long ANIMATION_DURATION = 500;

    @BindView(R.id.avatarview_stats_comparison_them)
    AvatarView mTheirAvatarView;
    @BindView(R.id.avatarview_stats_comparison_me)
    AvatarView mMyAvatarView;
    @BindView(R.id.textview_stats_comparison_them)
    TextView mTheirValueTextView;
    @BindView(R.id.textview_stats_comparison_me)
    TextView mMyValueTextView;
    @BindView(R.id.textview_stats_comparison_primary_title)
    TextView mPrimaryTitleTextView;
    @BindView(R.id.textview_stats_comparison_secondary_title)
    TextView mSecondaryTitleTextView;
    @BindView(R.id.divider_stats_comparison)
    View mDivider;

    public SimpleStatsComparisonViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.stats_comparison);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        SimpleStatsComparisonData data = presenter.getData();
        // With null data nothing is touched, so the views keep whatever an earlier bind left in
        // them.
        if (data != null) {
            // Avatars are loaded only when shown; hidden avatars keep their old image but are
            // GONE.
            if (data.shouldShowAvatars()) {
                setAvatarsVisibility(true);
                loadMyAvatar(data.currentUser());
                loadTheirAvatar(data.opponent());
            } else {
                setAvatarsVisibility(false);
            }

            // Every bind restarts both animations from 0, even when the counts have not changed.
            setMyValue(data.myValue());
            setTheirValue(data.theirValue());
            setPrimaryTitleText(data.primaryTitleText());
            setPrimaryTitleTextSize(data.primaryTitleTextSize());
            setSecondaryTitleText(data.secondaryTitleText());
            setSecondaryTitleTextSize(data.secondaryTitleTextSize());
            mDivider.setVisibility(data.shouldShowDivider() ? View.VISIBLE : View.GONE);
        }
    }

    private void loadMyAvatar(@Nullable User user) {
        if (user != null) {
            this.mMyAvatarView.loadAvatar(getAvatarViewDataForUser(user));
        }
    }

    private void setMyValue(int pointsValue) {
        animateTo(pointsValue, true);
    }

    private void loadTheirAvatar(@Nullable User theirUser) {
        if (theirUser != null) {
            this.mTheirAvatarView.loadAvatar(getAvatarViewDataForUser(theirUser));
        }
    }

    private void setTheirValue(int theirPoints) {
        animateTo(theirPoints, false);
    }

    private void setPrimaryTitleText(@StringRes int titleTextRes) {
        this.mPrimaryTitleTextView.setText(titleTextRes);
    }

    private void setPrimaryTitleTextSize(@DimenRes int titleTextSizeRes) {
        // getDimension already returns pixels scaled for the screen density, so the PX unit keeps
        // the size from being scaled a second time.
        this.mPrimaryTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(titleTextSizeRes));
    }

    private void setSecondaryTitleText(@StringRes int titleTextRes) {
        // This holder never changes the secondary title's visibility, so text is applied only when
        // the layout or other code has made it visible. Skipping the -1 marker avoids a lookup for
        // an id that was never set.
        if (titleTextRes != SimpleStatsComparisonData.unsetValue && mSecondaryTitleTextView.getVisibility() == View.VISIBLE) {
            this.mSecondaryTitleTextView.setText(titleTextRes);
        }
    }

    private void setSecondaryTitleTextSize(@DimenRes int titleTextSizeRes) {
        if (titleTextSizeRes != SimpleStatsComparisonData.unsetValue && mSecondaryTitleTextView.getVisibility() == View.VISIBLE) {
            this.mSecondaryTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(titleTextSizeRes));
        }
    }

    /**
     * Both avatars are requested at the small-avatar size for width and height. The default
     * background serves as both fallback and loading image, and the user's tile letter is passed
     * as text.
     */
    private AvatarViewData getAvatarViewDataForUser(@NonNull User user) {
        Resources resources = getContext().getResources();
        int defaultAvatarImageSize = resources.getDimensionPixelSize(R.dimen.their_profile_small_avatar_size);

        return AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(defaultAvatarImageSize)
                .avatarHeight(defaultAvatarImageSize).letterText(user.getTileDisplayLetter()).build();
    }

    /**
     * GONE removes the avatars from layout, not just from sight.
     */
    private void setAvatarsVisibility(boolean isVisible) {
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mMyAvatarView.setVisibility(visibility);
        mTheirAvatarView.setVisibility(visibility);
    }

    /**
     * Counts from 0 to the target over 500 ms. With a decelerate factor of 1, a target of 2000
     * rises fast and then slows, landing on 2000 at the end; a negative target counts down
     * instead. The flag picks the text view, true for mine and false for theirs.
     */
    private void animateTo(int targetValue, boolean updateMyValue) {
        ValueAnimator animator = ValueAnimator.ofInt(0, targetValue);
        animator.addUpdateListener(ListenerLambdaFactory.lambdaFactory$(this, updateMyValue));
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator(1));
        animator.start();
    }

    // Animation update step: writes the counted-up value and fades the text in
    public static void updateValueText(SimpleStatsComparisonViewHolder simpleStatsComparisonViewHolder, boolean updateMyValue, ValueAnimator valueAnimator) {
        // ofInt animators produce Integer values, so the cast unboxes the current count.
        int value = (int) valueAnimator.getAnimatedValue();
        TextView valueTextView = updateMyValue ? simpleStatsComparisonViewHolder.mMyValueTextView: simpleStatsComparisonViewHolder.mTheirValueTextView;
        valueTextView.setText(DECIMAL_FORMAT_STATS.format(value));
        // The animated fraction is the interpolated progress from 0 to 1, so the text fades in at
        // the same pace as the count and is fully opaque on the final value.
        UIUtils.setTextViewAlpha(valueTextView, valueAnimator.getAnimatedFraction());
    }

    /**
     * The only thing the holder needs from its presenter is a data source, which may return null.
     */
    public interface Presenter {
        SimpleStatsComparisonData getData ();
    }

}
